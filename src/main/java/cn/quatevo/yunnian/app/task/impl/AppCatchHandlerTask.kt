/*
 * Becomes the process-wide default uncaught-exception handler and turns a crash into an
 * AppCatchReqVo saved through MMKVUtils before shutting the process down. run() installs it and
 * keeps whichever handler was set before, so that handler still receives the crash. The report
 * holds device and OS details, the exception class name, stack trace, message and thread name, the
 * crash time, the app's package and version, and the user id. A flag keeps a crash that arrives
 * during handling from starting a second report.
 */
package cn.quatevo.yunnian.app.task.impl

import android.os.Process
import cn.quatevo.yunnian.app.task.Task
import cn.quatevo.yunnian.app.task.TaskApp
import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.utils.AppInfoUtils
import cn.quatevo.yunnian.utils.Constants
import cn.quatevo.yunnian.utils.MMKVUtils
import cn.quatevo.yunnian.utils.MyActivityManager
import cn.quatevo.yunnian.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

/**
 * 捕获异常的异常处理程序
 */
class AppCatchHandlerTask : Task, Thread.UncaughtExceptionHandler {

    /*手机信息数据*/
    private fun buildAndroidInfo(jsonObject: JsonObject) {
        jsonObject.addProperty("androidVersion", android.os.Build.VERSION.RELEASE)
        jsonObject.addProperty("androidSDKVersion", android.os.Build.VERSION.SDK_INT.toString())
    }

    //设备信息数据。
    private fun buildManufacturerInfo(jsonObject: JsonObject) {
        jsonObject.addProperty("manufacturerModel", android.os.Build.MODEL)
        jsonObject.addProperty("manufacturerBrand", android.os.Build.BRAND)
        jsonObject.addProperty("manufacturerHardware", android.os.Build.HARDWARE)
        jsonObject.addProperty("manufacturerProduct", android.os.Build.PRODUCT)
        jsonObject.addProperty("manufacturerDeviceId", android.os.Build.DEVICE)
    }

    private val TAG: String = "AppCatchHandler-Debug"

    /**
     * Handler that was in place before run(); when it is null, the calls that forward to it do
     * nothing.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private var isHandling = false

    override fun run(app: TaskApp) {
        // Captured before the replacement so the earlier handler is not lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // A crash that arrives while one is already being handled, for example from another
        // thread, skips the report and goes straight to the earlier handler.
        if (isHandling) {
            defaultHandler?.uncaughtException(t, e)
            return
        }
        isHandling = true
        // Any Throwable thrown while building or saving the report is swallowed, so exitApp still
        // runs.
        try {
            val gson = Gson()
            //设备信息，机型
            val manufacturerInfo = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"
            //安卓手机信息
            val androidInfo = JsonObject().apply {
                buildManufacturerInfo(this)
                buildAndroidInfo(this)
            }.let { gson.toJson(it) }
            //异常名。
            val simpleName = e.javaClass.simpleName
            //堆栈信息。
            val threadLog = JsonObject().apply {
                val stringWriter = StringWriter()
                val printWriter = PrintWriter(stringWriter, true)
                e.printStackTrace(printWriter)
                addProperty("catchStackTrace", "${stringWriter}")
                addProperty("catchMessage", e.message)
                addProperty("thread", t.name)
            }.let { gson.toJson(it) }
            //异常捕获时间。
            val timeStamp = System.currentTimeMillis()
            //App包名。
            val packageName = AppInfoUtils.getPackageName(AppContext.context)
            //App版本名
            val versionName = AppInfoUtils.getAppVersionName(AppContext.context, "")
            //App版本号。
            val versionCode = AppInfoUtils.getAppVersionCode(AppContext.context, 1L).toInt()
            val isTest = 0.toByte()
            //用户Id
            val userId = UserUtils.getUserId()
            // The report is written under the single fixed key MMKV_APP_CATCH_KEY, so a newer
            // crash replaces any report still stored there.
            MMKVUtils.getMMKV().encode(
                Constants.MMKV_APP_CATCH_KEY,
                AppCatchReqVo(
                    deviceName = manufacturerInfo,
                    deviceInfo = androidInfo,
                    catchMain = simpleName,
                    catchContent = threadLog,
                    catchTime = timeStamp,
                    appPackageName = packageName,
                    appVersionName = versionName,
                    appVersionCode = versionCode,
                    appType = isTest,
                    userId = userId,
                ),
            )
        } catch (ignored: Throwable) {
            // 保存异常信息失败时忽略，继续退出流程
        }
        exitApp(t, e)
    }

    private fun exitApp(t: Thread, e: Throwable) {
        // Finishes all tracked activities and then passes the crash to the earlier handler, which
        // may end the process itself. If that handler returns, the process is killed and exits
        // with status 10.
        MyActivityManager.finishAllNoSave()
        defaultHandler?.uncaughtException(t, e)
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }

}
