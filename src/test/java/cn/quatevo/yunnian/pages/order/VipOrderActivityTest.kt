/*
 * Runs VipOrderActivity's plan loading and WeChat payment flow with Robolectric. The wxApi object
 * on WeChatPayUtils is saved by reflection before each test and put back after it, because
 * pretendWeChatInstalled replaces it with a proxy that collects each PayReq into sent. payPlan2
 * taps pay until a request is sent and matches it to the server's single order. weChatAnswers then
 * delivers a PayResp through WXPayEntryActivity, and the tests check the dialog title or toast
 * that the order page shows.
 */
package cn.quatevo.yunnian.pages.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.TestEnv
import cn.quatevo.yunnian.app.task.impl.WeChatPayUtils
import cn.quatevo.yunnian.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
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
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipOrderActivityTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<PayReq>()
    /**
     * wxApi is private, so it is read and written by reflection on the WeChatPayUtils object; a
     * change there affects every later caller.
     */
    private val wxApiField = WeChatPayUtils::class.java.getDeclaredField("wxApi").apply { isAccessible = true }
    private var realWxApi: Any? = null

    @Before
    fun setUp() {
        TestEnv.reset()
        TestEnv.login()
        realWxApi = wxApiField.get(WeChatPayUtils)
    }

    @After
    fun tearDown() {
        // Restoring the saved object keeps the proxy from leaking into later tests.
        wxApiField.set(WeChatPayUtils, realWxApi)
    }

    private fun launch(id: Long) =
        Robolectric.buildActivity(VipOrderActivity::class.java, VipOrderActivity.createIntent(app, id)).setup().get()

    /** Test code alone pretends WeChat is on this phone, and takes the requests sent to it. */
    private fun pretendWeChatInstalled() {
        // Registers a package named com.tencent.mm with the shadow package manager, so package
        // lookups for it succeed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        wxApiField.set(WeChatPayUtils, Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") sent += args[0] as PayReq
            when (m.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
        })
    }

    /** Buys plan 2 through the pay button and returns the server's order number. */
    private fun payPlan2(): Pair<VipOrderActivity, String> {
        pretendWeChatInstalled()
        val activity = launch(2)
        TestEnv.waitUntil { activity.viewBinding.vipNameText.text.toString() == "年度会员" }
        activity.viewBinding.payText.performClick()
        TestEnv.waitUntil { sent.isNotEmpty() }
        // The server is read under its own lock, and single fails unless exactly one order exists.
        val order = synchronized(TestEnv.server) { TestEnv.server.orders.single() }
        assertEquals(order.prepayId, sent.single().prepayId)
        return activity to order.orderNo
    }

    /** WeChat answers the payment to WXPayEntryActivity. */
    private fun weChatAnswers(errCode: Int) {
        // Each answer goes through a freshly set up entry activity, with onResp called directly.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { this.errCode = errCode })
    }

    private fun dialogTitle(activity: VipOrderActivity) = activity.yesNoDialog.binding.titleText.text.toString()

    @Test
    fun planDetailFillsNameCodeDurationAndPrice() {
        val b = launch(2).viewBinding
        TestEnv.waitUntil { b.vipNameText.text.toString() == "年度会员" }
        assertEquals("VIP_YEAR", b.vipCodeText.text.toString())
        assertEquals("365天", b.vipDurationText.text.toString())
        assertEquals("¥168", b.vipPriceText.text.toString())
        assertEquals("¥168", b.totalPriceText.text.toString())
        assertEquals(1, b.payWayList.adapter!!.itemCount)
    }

    @Test
    fun planIdMustBePositive() {
        // Plan id 0 is rejected at launch: the page finishes and shows a toast.
        val activity = launch(0)
        assertTrue(activity.isFinishing)
        assertEquals("VIP参数错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutWeChatPayingSaysSoAndCreatesNoOrder() {
        val activity = launch(2)
        TestEnv.waitUntil { activity.viewBinding.vipNameText.text.toString() == "年度会员" }
        activity.viewBinding.payText.performClick()
        // The expected toast joins a literal prefix with R.string.wechat.
        assertEquals("未安装" + app.getString(R.string.wechat), ShadowToast.getTextOfLatestToast())
        assertTrue(synchronized(TestEnv.server) { TestEnv.server.orders.isEmpty() })
    }

    @Test
    fun paidOrderShowsSuccessAndAsksToRefreshTheUser() {
        // Collects refresh_user_info broadcasts, so the test can see that the user refresh was
        // asked for.
        val refreshes = mutableListOf<String>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) { refreshes += i!!.action!! }
        }, IntentFilter("refresh_user_info"))
        val (activity, orderNo) = payPlan2()
        // The order is marked paid before WeChat answers, so the page's status query finds it
        // paid.
        synchronized(TestEnv.server) { TestEnv.server.payOrder(orderNo) }

        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        TestEnv.waitUntil { activity.yesNoDialog.isShowing() && refreshes.isNotEmpty() }
        assertEquals(app.getString(R.string.pay_success), dialogTitle(activity))
    }

    @Test
    fun cancelledOrderShowsTheCancelDialog() {
        val (activity, orderNo) = payPlan2()
        // With the order's status set to 2, the page answers with the pay_cancel title.
        synchronized(TestEnv.server) { TestEnv.server.order(orderNo).status = 2 }
        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        TestEnv.waitUntil { activity.yesNoDialog.isShowing() }
        assertEquals(app.getString(R.string.pay_cancel), dialogTitle(activity))
    }

    @Test
    fun orderStillUnpaidAfterFourQueriesTwoSecondsApartShowsFailure() {
        val (activity, _) = payPlan2()
        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        val start = SystemClock.uptimeMillis()
        TestEnv.waitUntil(20000) {
            // While no dialog shows, each check moves the main looper ahead 200 ms, so the spaced
            // queries run in virtual time; 20000 bounds the whole wait.
            if (!activity.yesNoDialog.isShowing()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            activity.yesNoDialog.isShowing()
        }
        // Four queries 2 s apart leave three gaps, so at least 3 × 2000 = 6000 ms of uptime must
        // pass.
        assertTrue(SystemClock.uptimeMillis() - start >= 3 * 2000)
        assertEquals(app.getString(R.string.pay_failed), dialogTitle(activity))
    }

    @Test
    fun weChatCancelOrErrorOnlyTellsTheUser() {
        val (activity, _) = payPlan2()
        // Cancel and error answers from WeChat each give only a toast, pay_cancel and then
        // pay_failed, and never open the dialog.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.pay_cancel) }
        weChatAnswers(BaseResp.ErrCode.ERR_COMM)
        TestEnv.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.pay_failed) }
        assertFalse(activity.yesNoDialog.isShowing())
    }
}
