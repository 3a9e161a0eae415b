/*
 * Checks the mine tab of MainActivity under Robolectric. It covers the profile, vip and version
 * lines for two users, the QR code dialog, login-first handling while logged out, and the profile
 * refetch after editing. setUp resets TestEnv and accepts the agreement; tests then log in by
 * mobile number where needed. openMineTab builds MainActivity, selects the mine item and waits for
 * the resumed MineFragment. Profile data comes from the local server, so tests wait for the
 * nickname before reading other fields.
 */
package cn.quatevo.yunnian.pages.home.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.pages.login.LoginActivity
import cn.quatevo.yunnian.pages.setting.SettingActivity
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.UserUtils
import cn.quatevo.yunnian.utils.lastClickTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.acceptAgreement()
    }

    private fun openMineTab(): Pair<MainActivity, MineFragment> {
        // Selecting the mine item adds MineFragment; if none is found, first() throws.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewBinding.navigationBottom.selectedItemId = R.id.item_mine
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // Waits until the fragment is resumed before any test reads its views.
        TestEnv.waitUntil { fragment.isResumed }
        return activity to fragment
    }

    /**
     * Waits until the row has a view holder, then clicks its item view.
     */
    private fun RecyclerView.clickRow(position: Int) {
        TestEnv.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun loggedInVipUserSeesProfileBadgeVipAndVersion() {
        TestEnv.login("13900139000")
        val (_, fragment) = openMineTab()
        val b = fragment.viewBinding
        // Waiting on the nickname ensures the profile answer has arrived before the other fields
        // are read.
        TestEnv.waitUntil { b.nicknameText.text.toString() == "张明" }
        assertEquals(View.VISIBLE, b.loggedInGroup.visibility)
        assertEquals(View.GONE, b.loggedOutGroup.visibility)
        assertEquals(app.getString(R.string.has_auth_name), b.authNameText.text.toString())
        // A verified name disables the auth text.
        assertFalse(b.authNameText.isEnabled)
        assertEquals(View.VISIBLE, b.imgVip.visibility)
        assertEquals("年度会员", b.tvVipType.text.toString())
        assertTrue(b.tvVipExpired.text.contains("2099"))
        assertTrue(b.versionText.text.startsWith("V"))
        // When logged in, the service list has two rows.
        assertEquals(2, b.serviceList.adapter!!.itemCount)
    }

    @Test
    fun nonVipUserSeesNoVipRowAndAnAuthButton() {
        TestEnv.login("13800138000")
        val (_, fragment) = openMineTab()
        val b = fragment.viewBinding
        TestEnv.waitUntil { b.nicknameText.text.toString() == "云念用户" }
        assertEquals(View.GONE, b.imgVip.visibility)
        assertEquals(View.GONE, b.tvVipType.visibility)
        assertEquals(View.GONE, b.tvVipExpired.visibility)
        // An unverified user sees the go-to-verify text, and it stays enabled.
        assertEquals(app.getString(R.string.un_auth_name_and_goto_auth_name), b.authNameText.text.toString())
        assertTrue(b.authNameText.isEnabled)
    }

    @Test
    fun myQrCodeDialogDrawsTheServersCodeSavesItAndFollowsTheAccount() {
        TestEnv.login("13800138000")
        val (_, fragment) = openMineTab()
        // Resets lastClickTime before each click so the click debounce does not swallow a second
        // open.
        fun showCode(): android.app.Dialog {
            fragment.viewBinding.qrCodeImage.lastClickTime = 0
            fragment.viewBinding.qrCodeImage.performClick()
            TestEnv.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog()
        }
        // the code the dialog draws: the image itself is Glide's copy, blank on this host
        fun code() = MineFragment::class.java.getDeclaredField("myQrCodeContent").apply { isAccessible = true }.get(fragment) as String?
        fun drawn(dialog: android.app.Dialog) =
            TestEnv.waitUntil { dialog.findViewById<android.widget.ImageView>(R.id.img_qr_code)!!.drawable != null }
        // The first dialog, shown for the first user.
        val dialog = showCode()
        drawn(dialog)
        // The first user's code carries invite code YN1.
        assertTrue(code()!!.endsWith("inviteCode=YN1"))

        // saving needs no storage permission from Q on: the code goes to the gallery
        dialog.findViewById<View>(R.id.tv_yes)!!.performClick()
        // Saving closes the dialog and shows a toast.
        TestEnv.waitUntil { !dialog.isShowing && ShadowToast.getLatestToast() != null }
        // The last insert went to the external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.last().uri)

        // another account gets its own code
        UserUtils.logout()
        // Logout shows the logged-out group before the second login.
        TestEnv.waitUntil { fragment.viewBinding.loggedOutGroup.visibility == View.VISIBLE }
        TestEnv.login("13900139000")
        // The new account's code is drawn in a fresh dialog.
        drawn(showCode())
        // The code is polled, since it may change after the dialog has drawn.
        TestEnv.waitUntil { code()?.endsWith("inviteCode=YN2") == true }
    }

    @Test
    fun loggedOutShowsLoginButtonAndLoginFirstItemsAskForLogin() {
        // This test does not log in, so the tab opens logged out.
        val (activity, fragment) = openMineTab()
        val b = fragment.viewBinding
        assertEquals(View.VISIBLE, b.loggedOutGroup.visibility)
        assertEquals(View.GONE, b.loggedInGroup.visibility)

        b.loginButton.performClick()
        // The login button opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // services are login-first: a toast, no page
        b.serviceList.clickRow(0)
        // Row 0 of the services only shows a toast.
        assertNotNull(ShadowToast.getLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        // the settings row is not login-first
        b.generalList.clickRow(b.generalList.adapter!!.itemCount - 1)
        // The last row of generalList opens settings.
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun refreshDataResultFromEditProfileRefetchesTheProfile() {
        TestEnv.login("13800138000")
        val (activity, fragment) = openMineTab()
        val b = fragment.viewBinding
        TestEnv.waitUntil { b.nicknameText.text.toString() == "云念用户" }
        // Tapping the profile container starts WebActivity for a result.
        b.containerLayout.performClick()
        val web = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.contains("editProfile"))

        // Changes the nickname on the server while holding the server's monitor.
        synchronized(TestEnv.server) { TestEnv.server.userByMobile("13800138000").nickname = "新昵称" }
        // A result with refresh_data set to true makes the tab refetch the profile, which shows up
        // as the new nickname.
        shadowOf(activity).receiveResult(web, Activity.RESULT_OK, Intent().putExtra("refresh_data", true))
        TestEnv.waitUntil { b.nicknameText.text.toString() == "新昵称" }
    }
}
