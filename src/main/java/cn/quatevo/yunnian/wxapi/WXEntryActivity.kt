/*
 * Receives callbacks from the WeChat open SDK. onCreate and onNewIntent hand the current intent to
 * the SDK, which calls back onReq or onResp on this activity. For a pay response, onResp maps the
 * error code to one of three action strings and sends it as a local broadcast with no extras.
 * Every non-null response then closes the activity. The wxApi field is created in onCreate and
 * must exist before onNewIntent uses it.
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

class WXEntryActivity : BaseActivity<ActivityWxEntryBinding>(ActivityWxEntryBinding::inflate),
    IWXAPIEventHandler {
    private lateinit var wxApi: IWXAPI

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
        // Replaces the stored intent so that getIntent() and any later reads see the new one
        // rather than the launch intent.
        setIntent(intent)
        wxApi.handleIntent(getIntent(), this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null) {
            return
        }
        // 支付结果
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any errCode outside the three branches below keeps this default, so it is reported
            // as a cancel.
            var action = "pay_wechat_cancel"
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> action = "pay_wechat_success"
                BaseResp.ErrCode.ERR_COMM -> action = "pay_wechat_failure"
                BaseResp.ErrCode.ERR_USER_CANCEL -> action = "pay_wechat_cancel"
            }
            sendPayResultBroadcast(action)
        }
        // finish is posted to the decor view, so it runs after onResp returns; if there is no
        // window, the activity is not closed here.
        window?.decorView?.post {
            finish()
        }
    }
}
