/*
 * Runs MainActivity under Robolectric against the TestEnv stub server and checks what it does at
 * start-up and in response to taps, broadcasts, clipboard contents and activity results. setUp
 * resets the server, accepts the agreement and sets the server's version codes to the app's own,
 * so no update dialog appears unless a test raises them. Dialogs are found among those Robolectric
 * has shown by a view id they contain. Started activities are found by draining the shadow
 * activity's queue until the wanted class appears. Server collections are changed or read under
 * the server's lock.
 */
package cn.quatevo.yunnian.pages.home

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.pages.home.fragments.MineFragment
import cn.quatevo.yunnian.pages.login.LoginActivity
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.AppInfoUtils
import cn.quatevo.yunnian.utils.MMKVUtils
import cn.quatevo.yunnian.utils.UserUtils
import com.belveto.qcc.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration
import java.util.Date
import com.belveto.updateapp.R as UR

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * The app's own version code; every test sets the server's codes relative to it.
     */
    private val appVersionCode = AppInfoUtils.getVersionCode(app, 1L).toInt()

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.acceptAgreement()
        // the server's version is the app's own unless a test says otherwise
        TestEnv.server.appVersion.versionCode = appVersionCode
        TestEnv.server.appVersion.minVersionCode = appVersionCode
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Runs main-looper tasks due within d of simulated time; the default of zero runs only what is
     * already due.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /**
     * Takes the newest showing dialog that contains viewId, ignoring dialogs that lack it.
     */
    private fun shownDialog(viewId: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(viewId) != null }

    /**
     * Each nextStartedActivity call removes one intent from the queue, so intents before the match
     * are consumed too. Returns null once the queue is empty without a match.
     */
    private fun startedActivity(activity: Activity, cls: Class<*>): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    @Test
    fun bottomTabsSwitchPageTitleAndToolbar_backTwiceExits() {
        val activity = launch()
        val b = activity.viewBinding
        b.navigationBottom.findViewById<View>(R.id.item_mine)!!.performClick()
        idle()
        // The Mine tab is page 2 and shows the add and message icons; the family rules tab is page
        // 1 and hides both.
        assertEquals(2, b.viewPager.currentItem)
        assertEquals(activity.getString(R.string.mine), b.tvTitle.text.toString())
        assertEquals(View.VISIBLE, b.imgAdd.visibility)
        assertEquals(View.VISIBLE, b.lytMessage.visibility)
        assertTrue(activity.supportFragmentManager.fragments.any { it is MineFragment })

        b.navigationBottom.findViewById<View>(R.id.item_family_rules)!!.performClick()
        idle()
        assertEquals(1, b.viewPager.currentItem)
        assertEquals(activity.getString(R.string.family_rules), b.tvTitle.text.toString())
        assertEquals(View.GONE, b.imgAdd.visibility)
        assertEquals(View.GONE, b.lytMessage.visibility)

        // The first back press does not finish the activity; the second does.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newerVersionOffersOptionalUpdate_md5MismatchIsReported() {
        // A version above the app's with the minimum still equal makes an optional update. The
        // dialog can be cancelled, the forced text is hidden, and the second button offers to
        // update later.
        TestEnv.server.appVersion.versionCode = appVersionCode + 1
        TestEnv.server.appVersion.md5 = "0".repeat(32)
        val activity = launch()
        TestEnv.waitUntil { shownDialog(UR.id.progress_btn) != null }
        val dialog = shownDialog(UR.id.progress_btn)!!
        assertTrue(shadowOf(dialog).isCancelable)
        assertEquals(View.GONE, dialog.findViewById<View>(UR.id.tv_forced_update_desc)!!.visibility)
        assertEquals(activity.getString(UR.string.update_after), dialog.findViewById<TextView>(UR.id.tv_update_after)!!.text.toString())

        // The checksum set above is expected not to match the downloaded package, so the dialog
        // reports the mismatch and relabels its button for a retry.
        dialog.findViewById<View>(UR.id.progress_btn)!!.performClick()
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(UR.string.md5_no_equals) }
        assertEquals(activity.getString(UR.string.try_again_download), dialog.findViewById<TextView>(UR.id.progress_btn)!!.text.toString())
    }

    @Test
    fun versionBelowMinimumForcesUpdate_checkedPackageIsOfferedForInstall() {
        TestEnv.server.appVersion.versionCode = appVersionCode + 2
        // With the minimum above the app's version the update is forced: the dialog cannot be
        // cancelled and its second button reads exit.
        TestEnv.server.appVersion.minVersionCode = appVersionCode + 1
        val activity = launch()
        TestEnv.waitUntil { shownDialog(UR.id.progress_btn) != null }
        val dialog = shownDialog(UR.id.progress_btn)!!
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(UR.id.tv_forced_update_desc)!!.visibility)
        assertEquals(activity.getString(UR.string.exit), dialog.findViewById<TextView>(UR.id.tv_update_after)!!.text.toString())

        dialog.findViewById<View>(UR.id.progress_btn)!!.performClick()
        var install: Intent? = null
        // install keeps the first intent found, because nextStartedActivity removes each intent it
        // returns.
        TestEnv.waitUntil { install = install ?: shadowOf(activity).nextStartedActivity; install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun storedCrashRecordIsReportedWithUserAndTime_thenRemoved() {
        val login = TestEnv.login()
        // A crash record stored under "app_catch" is sent once the activity starts. The test waits
        // until the key no longer decodes, then expects exactly one report.
        MMKVUtils.getMMKV().encode(
            "app_catch",
            AppCatchReqVo("Pixel 8", "{}", "IllegalStateException", "{\"catchMessage\":\"boom\"}", 1L, "cn.quatevo.yunnian", "1.0.0", 1)
        )
        launch()
        TestEnv.waitUntil { MMKVUtils.getMMKV().decodeParcelable("app_catch", AppCatchReqVo::class.java) == null }
        // The report must carry the logged-in user's id and a positive creation time.
        val report = synchronized(TestEnv.server) { TestEnv.server.crashReports.single() }
        assertEquals(login.user.id, report["userId"].asLong)
        assertTrue(report["createTime"].asLong > 0)
        assertEquals("IllegalStateException", report["catchMain"].asString)
    }

    @Test
    fun unreadCountIsPolledWhileLoggedIn_over99Shows99Plus_clearedOnLogout() {
        TestEnv.login()
        val activity = launch()
        val b = activity.viewBinding
        TestEnv.waitUntil { b.tvMessageCount.visibility == View.VISIBLE }
        // With the server's default messages, the count is a plain number between 1 and 99.
        assertTrue(b.tvMessageCount.text.toString().toInt() in 1..99)

        synchronized(TestEnv.server) {
            // Adding 120 messages pushes the unread count past 99. Advancing the main looper by 10
            // seconds gives the polling a chance to pick them up.
            repeat(120) { i ->
                TestEnv.server.messages.add(StubServer.Message().apply { id = 9000L + i; title = "t$i"; content = "c$i"; createTime = Date() })
            }
        }
        idle(Duration.ofSeconds(10))
        // The title-bar text caps at "99+", while the tab badge keeps the real number above 99.
        TestEnv.waitUntil { b.tvMessageCount.text.toString() == "99+" }
        val badge = b.navigationBottom.getBadge(R.id.item_mine)!!
        assertTrue(badge.isVisible)
        assertTrue(badge.number > 99)

        // Logout hides the count and removes the tab badge entirely.
        UserUtils.logout()
        idle()
        assertEquals(View.GONE, b.tvMessageCount.visibility)
        assertNull(b.navigationBottom.getBadge(R.id.item_mine))
    }

    @Test
    fun loginBroadcastRefetchesProfileAndChecksVersionAgain() {
        TestEnv.login()
        val activity = launch()
        idle()
        // No update dialog appears at first, because setUp matched the versions.
        assertNull(shownDialog(UR.id.progress_btn))
        synchronized(TestEnv.server) {
            TestEnv.server.users.first { it.id == UserUtils.getUserId() }.nickname = "改过的昵称"
            TestEnv.server.appVersion.versionCode = appVersionCode + 1
        }
        // A "login_success" local broadcast makes the activity fetch the profile and check the
        // version again. Both then reflect the server changes made above.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("login_success"))
        TestEnv.waitUntil { UserUtils.getUserInfo()?.nickname == "改过的昵称" && shownDialog(UR.id.progress_btn) != null }
    }

    @Test
    fun inviteOnClipboardShowsInviterAndOffersLogin() {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds a marker followed by Base64 JSON carrying another user's invite code. The
        // dialog shows that inviter's nickname, and the clipboard is emptied once read.
        val payload = Base64.encodeToString("{\"type\":\"invite\",\"inviteCode\":\"YN2\"}".toByteArray(), Base64.NO_WRAP)
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "快来云念 YUNNIAN_CLIPBOARD:$payload"))
        val activity = launch()
        idle(Duration.ofMillis(300))
        TestEnv.waitUntil { shownDialog(R.id.tv_inviter_nickname) != null }
        val dialog = shownDialog(R.id.tv_inviter_nickname)!!
        assertEquals("张明", dialog.findViewById<TextView>(R.id.tv_inviter_nickname)!!.text.toString())
        assertFalse(clipboard.hasPrimaryClip() && clipboard.primaryClip!!.getItemAt(0).text.isNotEmpty())

        // The login button passes the invite code on to LoginActivity as invite_code.
        dialog.findViewById<View>(R.id.tv_login)!!.performClick()
        assertEquals("YN2", startedActivity(activity, LoginActivity::class.java)!!.getStringExtra("invite_code"))
    }

    @Test
    fun ownInviteCodeOnClipboardShowsNoDialog() {
        TestEnv.login() // user 1, invite code YN1
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Here the JSON follows the marker without Base64. Since the code is the logged-in user's
        // own, the clipboard is still cleared but no invite dialog appears.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "YUNNIAN_CLIPBOARD:{\"type\":\"invite\",\"inviteCode\":\"YN1\"}"))
        launch()
        idle(Duration.ofMillis(300))
        TestEnv.waitUntil { !clipboard.hasPrimaryClip() || clipboard.primaryClip!!.getItemAt(0).text.isNullOrEmpty() }
        assertNull(shownDialog(R.id.tv_inviter_nickname))
    }

    @Test
    fun scannedTextOpensItsWebPage() {
        val activity = launch()
        activity.viewBinding.imgScan.performClick()
        // The scanner is started for a result. The faked result's scan_result text is opened in
        // WebActivity at the URL LinkTypeEnums.buildJumpUrl builds from it.
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ScanActivity::class.java.name, scan.component?.className)

        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("scan_result", "pages/memorial/detail?id=7"))
        idle()
        val web = startedActivity(activity, WebActivity::class.java)!!
        assertEquals(LinkTypeEnums.buildJumpUrl("pages/memorial/detail?id=7"), web.getStringExtra("url"))
    }
}
