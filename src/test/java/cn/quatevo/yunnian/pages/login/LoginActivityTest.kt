package cn.quatevo.yunnian.pages.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.UserUtils
import com.alicom.fusion.auth.AlicomFusionBusiness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestEnv.reset()
        // a signed app, as installed on a phone
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("308201a2"))
    }

    @After
    fun tearDown() {
        System.clearProperty(AlicomFusionBusiness.PHONE_NUMBER_PROPERTY)
    }

    private fun launch(inviteCode: String? = null) = Robolectric.buildActivity(
        LoginActivity::class.java,
        Intent(app, LoginActivity::class.java).putExtra("invite_code", inviteCode)
    ).setup().get()

    @Test
    fun oneKeyLoginWithInviteCodeCreatesUserStoresItAndFinishes() {
        System.setProperty(AlicomFusionBusiness.PHONE_NUMBER_PROPERTY, "13600136000")
        val actions = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { actions += i!!.action!! }
        }, IntentFilter("login_success"))
        val activity = launch("YN2")
        TestEnv.waitUntil { activity.viewBinding.edtInviteCode.visibility == View.VISIBLE }
        assertEquals("YN2", activity.viewBinding.edtInviteCode.text.toString())

        activity.viewBinding.btnLogin.performClick()
        TestEnv.waitUntil { UserUtils.isLogin() && actions.isNotEmpty() }

        assertEquals("13600136000", UserUtils.getUserInfo()!!.mobile)
        assertEquals(2L, TestEnv.server.userByMobile("13600136000").invitedBy)
        assertEquals(TestEnv.server.userByMobile("13600136000").id, TestEnv.server.tokens[UserUtils.getToken()])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inviteFieldStaysHiddenWhenServerDoesNotSupportInvite() {
        TestEnv.server.supportInvite = false
        val activity = launch("YN2")
        // the local server answers within milliseconds; give the answer time to arrive
        val until = System.currentTimeMillis() + 500
        TestEnv.waitUntil { System.currentTimeMillis() > until }
        assertEquals(View.GONE, activity.viewBinding.edtInviteCode.visibility)
    }

    @Test
    fun failedNumberCheckShowsLoginFailedAndStaysLoggedOut() {
        System.setProperty(AlicomFusionBusiness.PHONE_NUMBER_PROPERTY, "")
        val activity = launch()
        activity.viewBinding.btnLogin.performClick()
        val failed = app.getString(R.string.login_failed)
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == failed }
        assertFalse(UserUtils.isLogin())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fusionProtocolLinksOpenTheAppsAgreementPages() {
        fun open(intent: Intent): Intent {
            val activity = Robolectric.buildActivity(FusionAuthProtocolActivity::class.java, intent).setup().get()
            assertTrue(activity.isFinishing)
            return shadowOf(activity).nextStartedActivity
        }
        val user = open(Intent(app, FusionAuthProtocolActivity::class.java)
            .setData(Uri.parse("https://example.com/fusion-auth/user-agreement")))
        assertEquals(WebActivity::class.java.name, user.component!!.className)
        assertTrue(user.getStringExtra("url")!!.contains("pages/privacy/userAgreement"))
        val privacy = open(Intent(app, FusionAuthProtocolActivity::class.java).putExtra("title", "《隐私政策》"))
        assertTrue(privacy.getStringExtra("url")!!.contains("pages/privacy/privacyPolicy"))
    }
}
