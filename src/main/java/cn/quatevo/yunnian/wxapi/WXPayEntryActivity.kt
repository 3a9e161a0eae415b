/*
 * Turns WeChat pay callbacks into local broadcasts. The launching or newly delivered intent is
 * passed to the SDK, which calls onResp on this activity. A pay response becomes one of three
 * action strings, and the activity then closes itself. It repeats the logic of WXEntryActivity,
 * including the lateinit wxApi created in onCreate and the same action strings, so receivers of
 * those actions get the same result from either activity.
 */
package cn.quatevo.yunnian.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.databinding.ActivityWxEntryBinding
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity: BaseActivity<ActivityWxEntryBinding>(ActivityWxEntryBinding::inflate), IWXAPIEventHandler {

    private lateinit var wxApi: IWXAPI

    /**
     * The intent carries only the action, so receivers must be registered with
     * LocalBroadcastManager in this process to get it.
     */
    private fun sendPayResultBroadcast(action: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_PAY_APP_ID, false)
        wxApi.handleIntent(intent, this)
    }

    override fun initClick() {
    }

    override fun initView() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the intent just delivered before the SDK reads it.
        setIntent(intent)
        wxApi.handleIntent(getIntent(), this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Debug messages are built but not written anywhere
        TAG
        "rsp is null=" + (resp == null)
        // A null response sends nothing and leaves the activity open.
        if (resp == null) {
            return
        }
        TAG
        "type=" + resp.type + ",errCode=" + resp.errCode + ",transaction=" + resp.transaction + ",openId=" + resp.openId
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 支付结果
            var action = "pay_wechat_cancel"
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> action = "pay_wechat_success"
                BaseResp.ErrCode.ERR_COMM -> action = "pay_wechat_failure"
                BaseResp.ErrCode.ERR_USER_CANCEL -> action = "pay_wechat_cancel"
            }
            TAG
            "broadcast action = $action"
            sendPayResultBroadcast(action)
        }
        // Runs for any non-null response, pay or not, and is deferred until after onResp returns.
        window?.decorView?.post {
            finish()
        }
    }
}
