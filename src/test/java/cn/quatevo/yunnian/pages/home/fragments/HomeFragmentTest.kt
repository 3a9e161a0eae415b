/*
 * Drives the home tab of MainActivity under Robolectric against the local server in TestEnv. It
 * covers banners, the message ticker, the paged article list and its error state, login-first
 * links, the solar and lunar date lines, and the weather block with its location permission flow.
 * Each test relies on setUp to reset TestEnv and the static location state, then calls launch to
 * build the activity and capture the resumed HomeFragment. Timed work runs only when the main
 * looper's clock is advanced, through idle or animateUntil. Started activities come off the
 * activity shadow's queue, which clearStarted empties before the action under test.
 */
package cn.quatevo.yunnian.pages.home.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.base.bean.LinkRspDto
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.pages.home.adapter.HomeArticleAdapter
import cn.quatevo.yunnian.pages.home.adapter.HomeBannerAdapter
import cn.quatevo.yunnian.pages.home.adapter.HomeMsgPagerAdapter
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.LocationUtils
import cn.quatevo.yunnian.utils.MMKVUtils
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Set by launch; every test must call launch before reading activity or home.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Assigned inside launch's wait, once a resumed HomeFragment is found.
     */
    private lateinit var home: HomeFragment

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.acceptAgreement()
        // LocationUtils is a process singleton; each test runs in a new application.
        listOf("location", "locationManager").forEach {
            // Reflection writes null into the static fields, so a Location or LocationManager left
            // by an earlier test's application is not reused.
            LocationUtils::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // Resets the static request flag together with the fields, so each test begins with no
        // request on record.
        LocationUtils::class.java.getDeclaredField("isLocationManagerRequest").apply { isAccessible = true }.set(null, false)
    }

    private fun launch() {
        // The fragment may resume after setup() returns, hence the wait below.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The condition holds only once a resumed HomeFragment exists, and as a side effect it
        // stores that fragment in home.
        TestEnv.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                ?.takeIf { it.isResumed }?.also { home = it } != null
        }
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then; idle(0) runs
     * only tasks already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Like TestEnv.waitUntil, but moves the looper clock on so that animations (pull to refresh) run. */
    private fun animateUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        // The timeout uses the wall clock while the looper clock moves 20 ms per round. With the 5
        // ms sleep, the default 5000 ms allow at most about 1000 rounds, which is up to about 20 s
        // of looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // Fails with the timeout in the message once wall time runs out.
            assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
            idle(20)
            Thread.sleep(5)
        }
    }

    /**
     * Reads started intents one by one until one targets cls. Each read removes its intent, so any
     * earlier intents are dropped and a second call cannot find the same one. The sequence ends at
     * the first null, which gives null.
     */
    private fun startedActivity(cls: Class<out Activity>): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }

    private fun clearStarted() {
        // Drains the started-activity queue so that later lookups see only intents from the action
        // under test.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    @Test
    fun bannerFilledFromServer_refreshReplaces_clickOpensLink() {
        launch()
        val banner = home.viewBinding.banner
        // The server starts with four banners.
        TestEnv.waitUntil { banner.realCount == 4 }
        val adapter = banner.adapter as HomeBannerAdapter
        // Banner ids arrive in server order, 1 to 4.
        assertEquals(listOf(1L, 2L, 3L, 4L), (0 until 4).map { adapter.getData(it).id })

        // Removing banner 4 on the server means the refresh must replace the list rather than
        // append to it, taking the count from 4 to 3.
        TestEnv.server.banners.removeIf { it.id == 4L }
        home.viewBinding.refreshLayout.autoRefresh()
        // Waits for both the new count and the end of the refresh, since the layout returns to
        // None only when its animation finishes.
        animateUntil { banner.realCount == 3 && home.viewBinding.refreshLayout.state == RefreshState.None }
        // Extra looper time, then a check that the count stays at 3 after any late work.
        idle(500)
        assertEquals(3, banner.realCount)

        clearStarted()
        // Jumps without smooth scrolling, so a short idle is enough to lay out item 1's holder.
        banner.setCurrentItem(1, false)
        idle(20)
        val pager = banner.viewPager2
        // ViewPager2's first child is its inner RecyclerView; the holder at the current adapter
        // position is the page on screen.
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
        // getRealData maps the adapter position back to the data item, and the page shown is
        // banner 1.
        assertEquals(1L, adapter.getRealData(pager.currentItem).id)
        holder.itemView.performClick()
        val intent = startedActivity(WebActivity::class.java)!!
        // The banner's link opens in WebActivity with the H5 base URL plus the banner's page path.
        assertEquals(BuildConfig.H5_BASE_URL + "pages/activity/qingming", intent.getStringExtra("url"))
    }

    /**
     * Sends a down and an up event at the centre of the pager's inner RecyclerView as one tap.
     * Both events carry down time t and event time t + 50.
     */
    private fun tap(pager: ViewPager2) {
        val rv = pager.getChildAt(0) as RecyclerView
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val e = MotionEvent.obtain(t, t + 50, it, rv.width / 2f, rv.height / 2f, 0)
            rv.dispatchTouchEvent(e)
            e.recycle()
        }
        // Runs the handlers the tap posted.
        idle(0)
    }

    @Test
    fun tickerFilledAndAdvances_tapNeedsLogin() {
        launch()
        val b = home.viewBinding
        val adapter = b.msgViewPager.adapter as HomeMsgPagerAdapter
        // Waits for the five ticker messages the server returns to a logged-out user.
        TestEnv.waitUntil { adapter.realItemCount == 5 }
        assertEquals(View.VISIBLE, b.msgLayout.visibility)
        val start = b.msgViewPager.currentItem
        // The pager starts at the adapter's startPosition, not at 0.
        assertEquals(adapter.startPosition, start)
        val first = adapter.getItemByAdapterPosition(start)!!
        // newest first, the message to user 1 left out while logged out
        assertEquals(17L, first.id)

        // Four seconds of looper time move the ticker exactly one item, to start + 1.
        idle(3000 + 1000)
        assertEquals(start + 1, b.msgViewPager.currentItem)

        clearStarted()
        tap(b.msgViewPager)
        // While logged out, a tap shows the login_first toast and opens no page.
        assertEquals(activity.getString(R.string.login_first), ShadowToast.getTextOfLatestToast())
        assertNull(startedActivity(WebActivity::class.java))
        // the tap only paused the ticker: it moves on again
        idle(3000 + 1000)
        // Another four seconds later the pager is at start + 2, two items on from where it began.
        assertEquals(start + 2, b.msgViewPager.currentItem)

        // After login, the same tap opens the message detail page for the item then shown.
        TestEnv.login()
        tap(b.msgViewPager)
        // The shown item is read after the tap, so the expected id matches the position the tap
        // hit.
        val shown = adapter.getItemByAdapterPosition(b.msgViewPager.currentItem)!!
        assertEquals(
            BuildConfig.H5_BASE_URL + "pages/messageDetail/messageDetail?id=${shown.id}",
            startedActivity(WebActivity::class.java)!!.getStringExtra("url")
        )
    }

    @Test
    fun articlesPageUntilEnd_tapOpensDownloadedPage() {
        launch()
        val b = home.viewBinding
        val adapter = b.recyclerView.adapter as HomeArticleAdapter
        // The first page holds 10 articles, and the multi-state view must also have left loading
        // for CONTENT.
        TestEnv.waitUntil { adapter.itemCount == 10 && b.multiStateView.viewState == MultiStateView.ViewState.CONTENT }

        loadMore()
        // The second page adds 4 rows, making 14.
        TestEnv.waitUntil { adapter.itemCount == 14 }
        // page 3 is empty: nothing is added
        loadMore()
        // Checked as soon as loadMore returns, because loadMore already waited for the layout
        // state to return to None.
        assertEquals(14, adapter.itemCount)
        // the empty page left the page number where it was, so the next load-more asks page 3 again
        // (7 more make 21: page 3 then holds the last of them)
        (1..7).forEach { n -> TestEnv.server.articles.add(StubServer.Article().apply { id = 100L + n; title = "新文章$n" }) }
        loadMore()
        TestEnv.waitUntil { adapter.itemCount == 15 }
        // Index 14 is the 15th row, the single row page 3 returned once the server held 21
        // articles.
        assertEquals("新文章7", adapter.getDataList()[14].title)

        clearStarted()
        val article = adapter.getDataList()[0]
        // The read count before the click, so the test can check that the click records exactly
        // one read.
        val readBefore = TestEnv.server.articles.first { it.id == article.id }.readCount
        // The click first downloads the article page, so the started intent is awaited rather than
        // read at once.
        b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var intent: Intent? = null
        TestEnv.waitUntil { startedActivity(WebActivity::class.java)?.also { intent = it } != null }
        val url = intent!!.getStringExtra("url")!!
        // The URL points at a local file rather than at the server.
        assertTrue(url, url.startsWith("file:"))
        // The downloaded file contains the article's title.
        assertTrue(File(URI(url)).readText().contains(article.title!!))
        // The read is counted on the server too, possibly after the page has already opened.
        TestEnv.waitUntil { TestEnv.server.articles.first { it.id == article.id }.readCount == readBefore + 1 }
    }

    private fun loadMore() {
        val refresh = home.viewBinding.refreshLayout
        // autoLoadMore must report that loading started; otherwise the test fails here.
        assertTrue(refresh.autoLoadMore())
        // Loading ends in finishLoadMore, after the page's answer is handled
        animateUntil { refresh.state == RefreshState.None }
    }

    @Test
    fun articleErrorState_retryLoads_failedRefreshKeepsRows() {
        // With the server stopped before launch, the first article load fails.
        TestEnv.server.stop()
        launch()
        val b = home.viewBinding
        // A longer wait than the default gives the failing request time to reach the error view.
        TestEnv.waitUntil(8000) { b.multiStateView.viewState == MultiStateView.ViewState.ERROR }

        // reset brings the server back before the retry button is clicked.
        TestEnv.reset()
        // The retry button is found inside the view that MultiStateView holds for ERROR.
        b.multiStateView.getView(MultiStateView.ViewState.ERROR)!!.findViewById<View>(R.id.btn_try_again)!!.performClick()
        TestEnv.waitUntil { b.recyclerView.adapter!!.itemCount == 10 && b.multiStateView.viewState == MultiStateView.ViewState.CONTENT }

        // a refresh that fails with rows loaded goes back to the rows, not a stuck loading view
        TestEnv.server.stop()
        // The refresh must start, and it fails because the server is down again.
        assertTrue(b.refreshLayout.autoRefresh())
        animateUntil(8000) { b.refreshLayout.state == RefreshState.None }
        // With rows loaded, the failed refresh keeps CONTENT and all 10 rows.
        assertEquals(MultiStateView.ViewState.CONTENT, b.multiStateView.viewState)
        assertEquals(10, b.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun loginFirstLinkAsksForLoginInsteadOfOpening() {
        launch()
        clearStarted()
        // A link with no type, a page path and loginFirst set to true.
        val link = object : LinkRspDto {
            override fun getJumpLinkType(): Int? = null
            override fun getJumpLinkUrl(): String? = "/pages/vip/index"
            override fun loginFirst() = true
        }
        // jumpToPage returns false when it opens no page.
        assertFalse(LinkTypeEnums.jumpToPage(activity, link))
        assertEquals(activity.getString(R.string.login_first), ShadowToast.getTextOfLatestToast())
        // No activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun solarAndLunarDatesRefreshOnResume() {
        launch()
        val b = home.viewBinding
        // The expected solar date is built from the device calendar at test time: year, month
        // (Calendar.MONTH is zero-based, hence + 1) and day, with no zero padding.
        val c = Calendar.getInstance()
        val solar = "${c.get(Calendar.YEAR)}年${c.get(Calendar.MONTH) + 1}月${c.get(Calendar.DAY_OF_MONTH)}日"
        // Lunar text is a stem-and-branch year, 年, an optional leap mark, a month name, 月, then a
        // day written in one of the forms from 初一 to 三十.
        val lunar = Regex("[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年闰?[正二三四五六七八九十冬腊]月(初[一二三四五六七八九十]|十[一二三四五六七八九]|二十|廿[一二三四五六七八九]|三十)")
        assertEquals(solar, b.solarDateText.text.toString())
        assertTrue(b.lunarDateText.text.toString(), lunar.matches(b.lunarDateText.text))

        // Clears both texts so that the check after resume proves onResume writes them again.
        b.lunarDateText.text = ""
        b.solarDateText.text = ""
        // Pausing then resuming runs the fragment's resume path without rebuilding its views.
        controller.pause().resume()
        assertEquals(solar, b.solarDateText.text.toString())
        assertTrue(lunar.matches(b.lunarDateText.text))
    }

    @Test
    fun weatherAsksPermission_thenFilledFromAnApproximateFix() {
        launch()
        val b = home.viewBinding
        // Without permission, the temperature line says so and the weather line says the weather
        // cannot be fetched.
        assertEquals(activity.getString(R.string.weather_no_location_permission), b.temperatureText.text.toString())
        assertEquals(activity.getString(R.string.weather_can_not_get), b.weatherText.text.toString())

        // Tapping the calendar and weather block shows a tip dialog that explains why location is
        // asked for.
        b.calendarWeatherLayout.performClick()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.location_permission_weather_desc), tip.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // Accepting the tip requests the permission, and the request code is checked next.
        tip.findViewById<View>(R.id.tv_yes_no_yes)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1002, request.requestCode)

        // the user allows approximate location only
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Granting the permission on the application shadow makes permission checks agree with the
        // result passed next.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // The result is delivered by hand: fine location denied, coarse location granted.
        activity.onRequestPermissionsResult(1002, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        // Runs the work the result posted to the main looper.
        idle(0)
        // listeners of the fix may stop locating while it is handed out
        var heard = 0
        // Two listeners, each stopping location from inside its callback. Both must still be
        // called, so handing out the fix has to survive listeners stopping location mid-dispatch.
        repeat(2) {
            LocationUtils.addListener(object : LocationUtils.GpsLocationCallback {
                override fun onGpsLocationResult(rawLatLong: Location, convertedLatLong: cn.quatevo.yunnian.bean.common.rsp.Location, convertedLocation: Location) {
                    heard++
                    LocationUtils.stopLocation()
                }
            })
        }
        // A network-provider fix with 10 m accuracy, stamped with the current time.
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 39.9; longitude = 116.4; accuracy = 10f; time = System.currentTimeMillis()
        }
        // The LocationManager shadow delivers the fix to its registered listeners.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // The weather request follows the fix, and the temperature ends in °C once the answer is
        // shown.
        TestEnv.waitUntil(8000) { b.temperatureText.text.endsWith("°C") }
        // Both listeners heard the fix, even though the first one stopped location.
        assertEquals(2, heard)
        // Temperature text is some text, a space, a number that may be negative or decimal, then
        // °C.
        assertTrue(b.temperatureText.text.toString(), Regex(".+ -?\\d+(\\.\\d+)?°C").matches(b.temperatureText.text))
        // The weather text is none of the placeholder values.
        assertTrue(b.weatherText.text.toString(), b.weatherText.text.toString() !in listOf("---", "未知", activity.getString(R.string.weather_can_not_get)))
    }

    @Test
    fun permanentlyDeniedLocationOffersAppSettings() {
        launch()
        // Sets the stored flag that marks the permission as denied for good, before the tap reads
        // it.
        MMKVUtils.getMMKV().encode("location_permission_denied", true)
        clearStarted()
        home.viewBinding.calendarWeatherLayout.performClick()
        // Accepting the tip now opens the app details settings instead of asking for the
        // permission.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes_no_yes)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent?.action)
        // The settings intent targets this package through a package: URI.
        assertEquals("package:" + activity.packageName, intent?.data.toString())
    }
}
