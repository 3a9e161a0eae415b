/*
 * Tests sign-in. It covers one-key login from the mine tab with and without an invite code, an
 * invite field that follows server support, a failed number check, and the protocol links that
 * open the app's agreement pages. The one-key number is set per test through a system property and
 * cleared in tearDown; an empty value makes the check fail. openLoginFromMineTab starts
 * LoginActivity from the intent sent by the mine tab's login button, so a successful login shows
 * up on that tab.
 */
package cn.quatevo.yunnian.pages.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.pages.home.fragments.MineFragment
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.lastClickTime
import cn.quatevo.yunnian.utils.UserUtils
import com.alicom.fusion.auth.AlicomFusionBusiness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
    fun setUp() = TestEnv.reset()

    @After
    fun tearDown() {
        // Clears the property so no number carries over into the next test.
        System.clearProperty(AlicomFusionBusiness.PHONE_NUMBER_PROPERTY)
    }

    /**
     * Builds LoginActivity with the invite_code extra, which is null when none is given.
     */
    private fun launch(inviteCode: String? = null) = Robolectric.buildActivity(
        LoginActivity::class.java,
        Intent(app, LoginActivity::class.java).putExtra("invite_code", inviteCode)
    ).setup().get()

    /** Mine tab → 登录, as a user starts the sign-in; the invite field shows (the server supports it). */
    private fun openLoginFromMineTab(): Pair<MineFragment, LoginActivity> {
        TestEnv.acceptAgreement()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewBinding.navigationBottom.selectedItemId = R.id.item_mine
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        TestEnv.waitUntil { mine.isResumed }
        mine.viewBinding.loginButton.performClick()
        // Builds LoginActivity from the intent the mine tab started, extras included.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Waits for the server's answer that reveals the invite field.
        TestEnv.waitUntil { login.viewBinding.edtInviteCode.visibility == View.VISIBLE }
        return mine to login
    }

    @Test
    fun oneKeyLoginFromTheMineTabWithAnInviteCodeSignsANewUserIn() {
        System.setProperty(AlicomFusionBusiness.PHONE_NUMBER_PROPERTY, "13600136000")
        val (mine, login) = openLoginFromMineTab()
        // With YN2, the server records the new user as invited by user 2.
        login.viewBinding.edtInviteCode.setText("YN2")
        login.viewBinding.btnLogin.performClick()
        // The mine tab shows the new user's default nickname once login completes.
        TestEnv.waitUntil { mine.viewBinding.nicknameText.text.toString() == "用户6000" }

        assertEquals(2L, TestEnv.server.userByMobile("13600136000").invitedBy)
        // The saved token maps to the new user's id on the server.
        assertEquals(TestEnv.server.userByMobile("13600136000").id, TestEnv.server.tokens[UserUtils.getToken()])
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongInviteCodeFailsAndWithoutOneTheNewUserSignsIn() {
        System.setProperty(AlicomFusionBusiness.PHONE_NUMBER_PROPERTY, "13500135000")
        val (mine, login) = openLoginFromMineTab()
        login.viewBinding.edtInviteCode.setText("YN999")
        login.viewBinding.btnLogin.performClick()
        // An unknown invite code fails the login and creates no user.
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.login_failed) }
        assertFalse(UserUtils.isLogin())
        assertNull(TestEnv.server.userByMobile("13500135000"))

        login.viewBinding.edtInviteCode.setText("")
        login.viewBinding.btnLogin.lastClickTime = 0 // a second tap after the 1 s debounce
        login.viewBinding.btnLogin.performClick()
        TestEnv.waitUntil { mine.viewBinding.nicknameText.text.toString() == "用户5000" }
        // Without an invite code, the new user has no inviter.
        assertNull(TestEnv.server.userByMobile("13500135000").invitedBy)
    }

    @Test
    fun inviteFieldStaysHiddenWhenServerDoesNotSupportInvite() {
        TestEnv.server.supportInvite = false
        // An invite code is passed in, yet the field stays hidden.
        val activity = launch("YN2")
        // the local server answers within milliseconds; give the answer time to arrive
        val until = System.currentTimeMillis() + 500
        // Waits a fixed 500 ms, since there is no visible change to wait for.
        TestEnv.waitUntil { System.currentTimeMillis() > until }
        assertEquals(View.GONE, activity.viewBinding.edtInviteCode.visibility)
    }

    @Test
    fun failedNumberCheckShowsLoginFailedAndStaysLoggedOut() {
        // An empty number makes the number check fail.
        System.setProperty(AlicomFusionBusiness.PHONE_NUMBER_PROPERTY, "")
        val activity = launch()
        activity.viewBinding.btnLogin.performClick()
        val failed = app.getString(R.string.login_failed)
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == failed }
        assertFalse(UserUtils.isLogin())
        // On failure the activity stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fusionProtocolLinksOpenTheAppsAgreementPages() {
        fun open(intent: Intent): Intent {
            // Each protocol activity finishes itself after starting the next page.
            val activity = Robolectric.buildActivity(FusionAuthProtocolActivity::class.java, intent).setup().get()
            assertTrue(activity.isFinishing)
            return shadowOf(activity).nextStartedActivity
        }
        // The user agreement is reached through a link path.
        val user = open(Intent(app, FusionAuthProtocolActivity::class.java)
            .setData(Uri.parse("https://example.com/fusion-auth/user-agreement")))
        assertEquals(WebActivity::class.java.name, user.component!!.className)
        assertTrue(user.getStringExtra("url")!!.contains("pages/privacy/userAgreement"))
        // The privacy policy is chosen by the title extra instead of a data URI.
        val privacy = open(Intent(app, FusionAuthProtocolActivity::class.java).putExtra("title", "《隐私政策》"))
        assertTrue(privacy.getStringExtra("url")!!.contains("pages/privacy/privacyPolicy"))
    }
}
