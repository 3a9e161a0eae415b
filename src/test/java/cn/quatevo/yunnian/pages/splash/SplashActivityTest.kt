package cn.quatevo.yunnian.pages.splash

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.utils.MMKVUtils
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = TestEnv.reset()

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstStartAgreeingStoresItAndOpensMainWithItsTabs() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.tv_content)!!.text as Spanned
        assertEquals(3, content.getSpans(0, content.length, ClickableSpan::class.java).size)
        dialog.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        assertTrue(MMKVUtils.getMMKV().decodeBool("first_in_agreement_accepted", false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val menu = main.viewBinding.navigationBottom.menu
        assertEquals(listOf(R.id.item_home, R.id.item_family_rules, R.id.item_mine), (0 until menu.size()).map { menu.getItem(it).itemId })
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_disagree)!!.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MMKVUtils.getMMKV().decodeBool("first_in_agreement_accepted", false))
    }

    @Test
    fun secondStartSkipsTheDialog() {
        TestEnv.acceptAgreement()
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
