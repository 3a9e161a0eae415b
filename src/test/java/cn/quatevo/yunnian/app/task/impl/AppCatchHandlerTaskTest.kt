package cn.quatevo.yunnian.app.task.impl

import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class AppCatchHandlerTaskTest {

    /** Keeps the handler's exitProcess from ending the test JVM. */
    private class NoExit : SecurityManager() {
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }

    @Test
    fun anUncaughtExceptionIsStoredAsTheCrashRecord() {
        TestEnv.reset()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is AppCatchHandlerTask)
        val before = System.getSecurityManager()
        System.setSecurityManager(NoExit())
        try {
            runCatching { handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom")) }
        } finally {
            System.setSecurityManager(before)
        }
        val record = MMKVUtils.getMMKV().decodeParcelable("app_catch", AppCatchReqVo::class.java)!!
        assertEquals("IllegalStateException", record.catchMain)
        assertTrue(record.catchContent.contains("boom"))
        assertEquals("cn.quatevo.yunnian", record.appPackageName)
    }
}
