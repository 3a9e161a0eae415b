/*
 * Drives the memorial detail page end to end under Robolectric against TestEnv.server: each test
 * logs in, opens the page through the intent startWithHallId builds, taps views, and then checks
 * the binding and the data the server holds. open captures the intent that startWithHallId starts
 * from a host activity and launches the page with it. openLoaded also waits for detailRspDto,
 * which most assertions read. record builds action records timed relative to now, and setUp calls
 * TestEnv.reset before each test.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.SceneTypeEnums
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.service.PlayMusicService
import cn.quatevo.yunnian.utils.CalendarUtils
import cn.quatevo.yunnian.utils.NumberShowUtils
import cn.quatevo.yunnian.utils.setLastClickTime
import com.kennyc.view.MultiStateView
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

@RunWith(AndroidJUnit4::class)
class MourningTombDetailActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored field, so every use reads TestEnv.server as it is at that
     * moment.
     */
    private val server get() = TestEnv.server

    @Before
    fun setUp() {
        TestEnv.reset()
    }

    /** Starts the page as the JS bridge does: through startWithHallId's intent. */
    private fun open(hallId: Long, hallUserId: Long, type: SceneTypeEnums): MourningTombDetailActivity {
        // A bare Activity serves only as the caller; Robolectric records the activity it starts
        // instead of launching it, so the intent can be taken back from its shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MourningTombDetailActivity.startWithHallId(host, hallId, hallUserId, type.code)
        val intent = shadowOf(host).nextStartedActivity
        // Building with the captured intent means the page reads exactly the extras that
        // startWithHallId wrote.
        return Robolectric.buildActivity(MourningTombDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Waiting for detailRspDto keeps the tests from reading the views before the detail request
     * has answered.
     */
    private fun openLoaded(hallId: Long, hallUserId: Long, type: SceneTypeEnums) =
        open(hallId, hallUserId, type).also { a -> TestEnv.waitUntil { a.detailRspDto != null } }

    /**
     * The result is declared non-null, so this fails if no popup has been shown yet.
     */
    private fun latestPopup(): PopupWindow = shadowOf(app).latestPopupWindow

    /**
     * RecyclerView creates view holders only after a layout pass, so the row is awaited before its
     * item view is clicked.
     */
    private fun RecyclerView.clickRow(position: Int) {
        TestEnv.waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * actionTime is agoMin minutes before now and expireTime is durationMin minutes after that;
     * for agoMin 200 and durationMin 30, the record expired 170 minutes ago.
     */
    private fun record(sceneId: Long, type: Int, code: String, userId: Long, agoMin: Long, durationMin: Long) =
        StubServer.ActionRecord().apply {
            this.sceneId = sceneId; sceneType = type; actionCode = code; this.userId = userId
            actionTime = Date(System.currentTimeMillis() - agoMin * 60_000)
            expireTime = Date(actionTime.time + durationMin * 60_000)
        }

    @Test
    fun tombDetailShowsTextsAndVisitorsRecordsVisitAndPollsStateQuietly() {
        TestEnv.login()
        server.actions.clear() // the quiet action fetch finds none: no toast
        val visits = server.visits.size
        // Visits are counted before opening so that the wait below can require exactly one new
        // visit.
        val a = openLoaded(61, 2, SceneTypeEnums.TOMB)
        val b = a.viewBinding
        TestEnv.waitUntil { server.visits.size == visits + 1 && a.actionLine1Adapter.itemCount == 1 }

        val dto = a.detailRspDto!!
        assertEquals(82L, dto.id)
        assertEquals(MultiStateView.ViewState.CONTENT, b.stateView.viewState)
        assertEquals("张德山", b.deceasedNameText.text.toString())
        assertEquals(1, b.visitUserLayout.childCount) // the one earlier visitor's avatar
        assertEquals(View.VISIBLE, b.deceasedNameCenterText.visibility)
        assertEquals("张德山", b.deceasedNameCenterText.text.toString())
        // The expected dates go through CalendarUtils.formatToChinese and the same string
        // resources, so the test does not depend on how they are written out.
        assertEquals(a.getString(R.string.birthday_arg, CalendarUtils.formatToChinese(dto.birthDate, "")), b.birthdayText.text.toString())
        assertEquals(a.getString(R.string.died_day_arg, CalendarUtils.formatToChinese(dto.deathDate, "")), b.deathDayText.text.toString())
        assertTrue(b.createTimeText.text.isNotEmpty())
        assertEquals(View.GONE, b.chooseThemeText.visibility) // not the creator
        assertEquals(View.VISIBLE, b.bottomList.visibility)
        assertNull(ShadowToast.getLatestToast())

        // the state is asked again every 10 s; the first poll's late answer may still land after the next one's
        server.scenes.first { it.id == 82L }.visitCount = 500
        // idleFor runs inside the condition, so each retry moves virtual time ahead another 10 s
        // and lets one more poll fire.
        TestEnv.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            b.visitCountText.text.toString() == NumberShowUtils.getNumberWithUnit(500L)
        }
    }

    /**
     * A missing hall opened by its owner leads to the create page, and a successful return from
     * that page reloads the detail.
     */
    @Test
    fun ownerOfAMissingHallIsSentToTheCreatePageAndTheDetailReloadsOnReturn() {
        TestEnv.login("13700137000") // user 3 owns hall 64, which has no mourning hall yet
        val a = open(64, 3, SceneTypeEnums.MOURNING)
        // The missing hall leaves the state view EMPTY and shows the yes/no dialog.
        TestEnv.waitUntil { a.viewBinding.stateView.viewState == MultiStateView.ViewState.EMPTY }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val comeHome = dialog.findViewById<TextView>(R.id.tv_yes_no_yes)!!
        assertEquals(View.VISIBLE, comeHome.visibility)

        comeHome.performClick()
        // The record of a started-for-result activity keeps both the intent and the request code,
        // and receiveResult needs both to reach the page.
        val web = shadowOf(a).nextStartedActivityForResult
        assertEquals(WebActivity::class.java.name, web.intent.component!!.className)
        // The URL is looked for in the text of the extras, which checks that hall 64 and sceneType
        // 1 are in the create path.
        assertTrue(web.intent.extras.toString().contains("createMemorialMourning?hallId=64&sceneType=1"))

        // The scene for hall 64 is added before the result is delivered, so that the reload finds
        // a hall.
        server.scenes.add(StubServer.Scene().apply { id = 84; memorialHallId = 64; creatorId = 3; deceasedName = "李父" })
        shadowOf(a).receiveResult(web.intent, Activity.RESULT_OK, Intent())
        TestEnv.waitUntil { a.viewBinding.stateView.viewState == MultiStateView.ViewState.CONTENT }
        assertEquals("李父", a.viewBinding.deceasedNameText.text.toString())
        assertFalse(a.isFinishing)
    }

    @Test
    fun othersOfAMissingHallCanOnlyCloseAndOtherErrorsOnlyToast() {
        TestEnv.login() // user 1, not the owner of deleted hall 63
        val a = open(63, 3, SceneTypeEnums.MOURNING)
        TestEnv.waitUntil { a.viewBinding.stateView.viewState == MultiStateView.ViewState.EMPTY }
        val dialog = ShadowDialog.getLatestDialog()
        // For a non-owner the yes button is hidden, and the cancel button reads back and closes
        // the page.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_yes_no_yes)!!.visibility)
        val close = dialog.findViewById<TextView>(R.id.tv_yes_no_cancel)!!
        assertEquals(a.getString(R.string.back), close.text.toString())
        close.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(a.isFinishing)

        // Shown dialogs are counted here so that the failing load can be shown to add none.
        val dialogs = ShadowDialog.getShownDialogs().size
        // With the server stopped, the request fails without reporting a missing hall.
        server.stop()
        val b = open(61, 2, SceneTypeEnums.MOURNING)
        TestEnv.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(MultiStateView.ViewState.EMPTY, b.viewBinding.stateView.viewState)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun pickedActionIsPreviewedThenLitAndReplacedByTheRealOne() {
        TestEnv.login()
        val a = openLoaded(61, 2, SceneTypeEnums.MOURNING)
        val b = a.viewBinding
        TestEnv.waitUntil { a.actionLine1Adapter.itemCount == 2 }

        b.actionText.performClick()
        // The popup may appear only after the action list loads, so its showing state is awaited.
        TestEnv.waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        latestPopup().contentView.findViewById<RecyclerView>(R.id.recycler_view)!!.clickRow(0)
        assertEquals(View.VISIBLE, b.actionPreviewLayout.visibility)
        assertEquals("上香", b.actionTitleText.text.toString())

        b.actionPreviewText.performClick()
        val preview = a.actionLine1Adapter.getDataList()[0]
        assertTrue(preview.isPreview)
        assertEquals("INCENSE", preview.actionCode)

        b.actionUseText.performClick()
        // Three items and no preview left means the sent action arrived and took the preview's
        // place.
        TestEnv.waitUntil { a.actionLine1Adapter.itemCount == 3 && a.actionLine1Adapter.getDataList().none { it.isPreview } }
        assertTrue(server.actionRecords.any { it.userId == 1L && it.sceneId == 81L && it.actionCode == "INCENSE" })
        assertEquals(1L, a.actionLine1Adapter.getDataList()[0].userId) // own action first
    }

    @Test
    fun creatorPicksAndSavesANewBackground() {
        TestEnv.login("13900139000") // user 2 created scene 81
        val a = openLoaded(61, 2, SceneTypeEnums.MOURNING)
        val b = a.viewBinding
        assertEquals(View.VISIBLE, b.chooseThemeText.visibility)

        b.chooseThemeText.performClick()
        TestEnv.waitUntil { b.backgroundLayout.visibility == View.VISIBLE && a.backgroundAdapter.itemCount == 3 }
        b.backgroundList.clickRow(1)
        assertEquals(102, a.backgroundItem!!.id)

        b.backgroundUseText.performClick()
        TestEnv.waitUntil { a.detailRspDto!!.backgroundImg.endsWith("files/temple-2.png") }
        assertTrue(server.scenes.first { it.id == 81L }.backgroundImg.endsWith("files/temple-2.png"))
    }

    @Test
    fun visitRecordsExpiredPanelMusicAndBack() {
        TestEnv.login()
        // This adds eight TEA records by user 2, from 200 to 207 minutes old and 30 minutes long,
        // so all of them have expired; the wait below expects nine, one more than added here.
        repeat(8) { server.actionRecords.add(record(81, 1, "TEA", 2, 200L + it, 30)) }
        val a = openLoaded(61, 2, SceneTypeEnums.MOURNING)
        val b = a.viewBinding
        TestEnv.waitUntil { a.expiredActionAdapter.itemCount == 9 }

        // Tapping the visitor row opens a popup with two rows, and its close view dismisses it.
        b.visitUserLayout.performClick()
        val popup = latestPopup()
        assertTrue(popup.isShowing)
        assertEquals(2, popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        popup.contentView.findViewById<View>(R.id.tv_close)!!.performClick()
        assertFalse(popup.isShowing)

        b.messageText.performClick()
        assertEquals(View.VISIBLE, b.expiredActionList.visibility)
        val lm = b.expiredActionList.layoutManager as LinearLayoutManager
        TestEnv.waitUntil { lm.childCount > 0 }
        // Nothing in the test scrolls the list, so the position passing 0 after 3 s of looper time
        // shows that it scrolls by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        TestEnv.waitUntil { lm.findFirstVisibleItemPosition() > 0 }
        setLastClickTime(b.messageText, 0) // a second tap after the 1 s debounce
        b.messageText.performClick()
        assertEquals(View.GONE, b.expiredActionList.visibility)

        // The music toggle plays, pauses and resumes the hall's music through the service.
        val music = Robolectric.buildService(PlayMusicService::class.java).create()
        // Each tap queues one service intent; startCommand runs it, and idle settles the main
        // looper before isPlaying is read.
        fun toggle(): Intent {
            setLastClickTime(b.musicImage, 0) // each tap after the 1 s debounce
            b.musicImage.performClick()
            val service = shadowOf(app).nextStartedService
            music.withIntent(service).startCommand(0, 1)
            shadowOf(Looper.getMainLooper()).idle()
            return service
        }
        // The first tap's intent carries the hall's music URL in extra_url.
        assertTrue(toggle().getStringExtra("extra_url")!!.endsWith("files/music-1.wav"))
        assertTrue(PlayMusicService.isPlaying())
        toggle()
        assertFalse(PlayMusicService.isPlaying())
        toggle()
        assertTrue(PlayMusicService.isPlaying())

        b.backImage.performClick()
        assertTrue(a.isFinishing)
    }
}
