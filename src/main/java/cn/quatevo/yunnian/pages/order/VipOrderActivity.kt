/*
 * Checkout screen for one VIP plan. It reads the plan id from the launching intent, loads plan
 * details through the presenter and lists the pay ways, of which only WeChat is offered. It then
 * creates an order and passes the returned signed request to the WeChat SDK. The SDK outcome comes
 * back as a local broadcast. On success the screen polls the order status through delayed handler
 * messages, retrying a few times before showing success, cancel or failure in one shared yes/no
 * dialog. The presenter callbacks, the receiver and the handler share orderRspDto and
 * queryPayResultTimes.
 */
package cn.quatevo.yunnian.pages.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Message
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.app.task.impl.WeChatPayUtils
import cn.quatevo.yunnian.base.activity.BaseActivity
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.bean.common.rsp.VipPlanRspDto
import cn.quatevo.yunnian.bean.pay.ems.PayResultEnums
import cn.quatevo.yunnian.bean.pay.ems.PayWayEnums
import cn.quatevo.yunnian.bean.pay.req.WeChatPayReqDto
import cn.quatevo.yunnian.bean.pay.rsp.PayResultRspDto
import cn.quatevo.yunnian.bean.pay.rsp.PayWayRspDto
import cn.quatevo.yunnian.bean.pay.rsp.WeChatPayOrderRspDto
import cn.quatevo.yunnian.databinding.ActivityVipOrderBinding
import cn.quatevo.yunnian.databinding.DialogLoadingBinding
import cn.quatevo.yunnian.databinding.DialogYesNoBinding
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.order.adapter.PayWayAdapter
import cn.quatevo.yunnian.pages.order.request.VipContract
import cn.quatevo.yunnian.pages.order.request.VipPresenter
import cn.quatevo.yunnian.utils.MessageHandler
import io.reactivex.rxjava3.disposables.Disposable

import com.tencent.mm.opensdk.modelpay.PayReq

class VipOrderActivity : BaseActivity<ActivityVipOrderBinding>(ActivityVipOrderBinding::inflate),
    VipContract.View {

    /**
     * Registered as a lifecycle observer at the start of initView, before any request is made.
     */
    private val presenter: VipContract.Presenter = VipPresenter(this)
    
    /**
     * -1 marks a missing id; initView closes the screen for any value <= 0.
     */
    private var vipId = -1L
    /**
     * Attempt number the handler passes to the next delayed query. Each result callback sets it to
     * times + 1, and it is reset to 0 whenever a final dialog is shown.
     */
    private var queryPayResultTimes = 0
    /**
     * Latest created order. The receiver and the handler query by its orderNo, and null means
     * there is nothing to query.
     */
    private var orderRspDto: WeChatPayOrderRspDto? = null
    /**
     * Created in initView and set to null in onDestroy; the result callbacks check it before
     * scheduling a retry.
     */
    private var handler: MessageHandler? = null

    private val loadingDialog: CustomDialog<DialogLoadingBinding> by lazy {
        CustomDialog(this, DialogLoadingBinding::inflate)
    }

    /**
     * Internal so PayClickListener can read the selected pay way.
     */
    internal val payWayAdapter: PayWayAdapter by lazy {
        PayWayAdapter(this, createPayWayList())
    }

    /**
     * One dialog is reused for success, cancel and failure. Each path rewrites the title, text,
     * button label and click listener before showing it.
     */
    internal val yesNoDialog: CustomDialog<DialogYesNoBinding> by lazy {
        CustomDialog(this, DialogYesNoBinding::inflate)
    }

    private val payReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Actions must match those registered in initBroadcast. Only the success action starts
            // a status query, with attempt 0, and only when an order was stored; failure and
            // cancel just show a toast.
            when (intent?.action) {
                "pay_wechat_success" -> {
                    toast(R.string.pay_success)
                    orderRspDto?.also {
                        loadingDialog.binding.messageText.setText(getString(R.string.pay_query_result_ing))
                        loadingDialog.show(false)
                        presenter.queryPayResult(it.orderNo, 0)
                    }
                }
                "pay_wechat_failure" -> toast(R.string.pay_failed)
                "pay_wechat_cancel" -> toast(R.string.pay_cancel)
            }
        }
    }

    /**
     * A single entry, marked selected from the start.
     */
    private fun createPayWayList(): ArrayList<PayWayRspDto> {
        return arrayListOf(
            PayWayRspDto(
                titleRes = R.string.pay_wechat,
                iconRes = R.drawable.ic_pay_wechat,
                payWay = PayWayEnums.WECHAT.code,
                isSelected = true,
            ),
        )
    }

    /**
     * The id check runs first, so an invalid launch finishes before any request, adapter, handler
     * or receiver is set up.
     */
    override fun initView() {
        lifecycle.addObserver(presenter)
        // A missing intent and a missing extra both fall back to -1.
        vipId = intent?.getLongExtra(EXTRA_VIP_ID, -1L) ?: -1L
        if (vipId <= 0L) {
            toast("VIP参数错误")
            finish()
            return
        }
        showLoading(true)
        presenter.getVipDetail(vipId)
        initAdapter()
        initHandler()
        initBroadcast()
    }

    override fun initClick() {
        // Taps within 1000 ms of the last accepted tap are ignored.
        viewBinding.payText.let { it.setOnClickListener(PayClickListener(it, 1000L, this)) }
    }

    /**
     * Shows the loading dialog; the presenter answers through onCreateVipOrderSuccess or
     * onCreateVipOrderFailure, which hide it.
     */
    internal fun doWeChatPay() {
        showLoading(true)
        presenter.createVipOrder(WeChatPayReqDto(vipId))
    }

    override fun onGetVipDetailSuccess(rspDto: VipPlanRspDto) {
        showLoading(false)
        // Null or blank values are shown as "--".
        viewBinding.vipNameText.text = (rspDto.name ?: "").ifBlank { "--" }
        viewBinding.vipCodeText.text = (rspDto.code ?: "").ifBlank { "--" }
        // For example, a duration of 30 is shown as "30天".
        viewBinding.vipDurationText.text = rspDto.durationDays?.let { "${it.toInt()}天" } ?: "--"
        viewBinding.vipPriceText.text = formatPrice(rspDto.price)
        viewBinding.totalPriceText.text = formatPrice(rspDto.price)
    }

    override fun onGetVipDetailFailure(error: BaseError) {
        showLoading(false)
        toast(error.msg ?: "获取VIP详情失败")
    }

    /**
     * The order is stored before the request is sent so the later success broadcast can query it.
     * The fields map one-to-one onto WeChat's PayReq, and the payment outcome arrives through
     * payReceiver, not here.
     */
    override fun onCreateVipOrderSuccess(rspDto: WeChatPayOrderRspDto) {
        showLoading(false)
        orderRspDto = rspDto
        val payReq = PayReq().apply {
            appId = rspDto.appId
            partnerId = rspDto.partnerId
            prepayId = rspDto.prepayId
            packageValue = rspDto.packageName
            nonceStr = rspDto.nonceStr
            timeStamp = rspDto.timeStamp
            sign = rspDto.sign
        }
        WeChatPayUtils.weChatPayApi.sendReq(payReq)
    }

    override fun onCreateVipOrderFailure(error: BaseError) {
        showLoading(false)
        toast(error.msg)
    }

    /**
     * `times` is the attempt just made. In the pending case, attempts 0 to 2 each schedule another
     * query and attempt 3 gives up, so at most four queries run, about 2 s apart.
     */
    override fun onQueryPayResultSuccess(rspDto: PayResultRspDto, orderNo: String, times: Int) {
        queryPayResultTimes = times + 1
        when {
            rspDto.status == PayResultEnums.SUCCESS.code -> {
                queryPayResultTimes = 0
                showLoading(false)
                // 发广播通知刷新用户信息
                androidx.localbroadcastmanager.content.LocalBroadcastManager
                    .getInstance(this@VipOrderActivity)
                    .sendBroadcast(android.content.Intent("refresh_user_info"))
                yesNoDialog.binding.titleText.setText(getString(R.string.pay_success))
                yesNoDialog.binding.contentText.visibility = View.VISIBLE
                // Uses the order's description when an order is stored, and otherwise the text
                // without an argument.
                yesNoDialog.binding.contentText.text = orderRspDto?.let {
                    getString(R.string.pay_vip_success_desc_arg, it.description)
                } ?: getString(R.string.pay_vip_success_desc_no_arg)
                yesNoDialog.binding.yesText.setText(getString(R.string.yes))
                yesNoDialog.binding.cancelText.visibility = View.GONE
                yesNoDialog.binding.divider.visibility = View.GONE
                // The listener is replaced because the dialog is shared with the cancel and
                // failure paths.
                yesNoDialog.binding.yesText.let { it.setOnClickListener(QueryPaySuccessClickListener(it, 1000L, this@VipOrderActivity)) }
                yesNoDialog.show(false)
            }

            rspDto.status == PayResultEnums.CANCEL.code -> {
                queryPayResultTimes = 0
                showLoading(false)
                yesNoDialog.binding.titleText.setText(getString(R.string.pay_cancel))
                yesNoDialog.binding.contentText.visibility = View.VISIBLE
                yesNoDialog.binding.contentText.text = getString(R.string.pay_vip_cancel_desc)
                yesNoDialog.binding.yesText.setText(getString(R.string.i_see))
                yesNoDialog.binding.cancelText.visibility = View.GONE
                yesNoDialog.binding.divider.visibility = View.GONE
                yesNoDialog.binding.yesText.let { it.setOnClickListener(QueryPayCancelClickListener(it, 1000L, this@VipOrderActivity)) }
                yesNoDialog.show(false)
            }

            else -> {
                // The retry is a delayed handler message, so the next query reads
                // queryPayResultTimes as set above.
                if (handler != null && times < 3) {
                    handler!!.sendEmptyMessageDelayed(WHAT_PAY_QUERY, 2000)
                } else {
                    handleQueryPayFailed()
                }
            }
        }
    }

    /**
     * A request error follows the same attempt limit as a pending status, and its message is shown
     * on every attempt. If the handler is already gone, the loading dialog is simply hidden.
     */
    override fun onQueryPayResultFailure(error: BaseError, orderNo: String, times: Int) {
        queryPayResultTimes = times + 1
        if (times >= 3) {
            handleQueryPayFailed()
        } else {
            if (handler == null) {
                showLoading(false)
            } else {
                handler!!.sendEmptyMessageDelayed(WHAT_PAY_QUERY, 2000)
            }
        }
        toast(error.msg)
    }

    /**
     * Final state once the retries run out. It resets the counter and shows the failure text with
     * a single button.
     */
    private fun handleQueryPayFailed() {
        queryPayResultTimes = 0
        showLoading(false)
        yesNoDialog.binding.titleText.setText(getString(R.string.pay_failed))
        yesNoDialog.binding.contentText.visibility = View.VISIBLE
        yesNoDialog.binding.contentText.text = getString(R.string.pay_vip_failed_desc)
        yesNoDialog.binding.yesText.setText(getString(R.string.cancel))
        yesNoDialog.binding.cancelText.visibility = View.GONE
        yesNoDialog.binding.divider.visibility = View.GONE
        yesNoDialog.binding.yesText.let { it.setOnClickListener(QueryPayFailedClickListener(it, 1000L, this@VipOrderActivity)) }
        yesNoDialog.show(false)
    }

    private fun initAdapter() {
        viewBinding.payWayList.adapter = payWayAdapter
        viewBinding.payWayList.layoutManager = LinearLayoutManager(this)
    }

    private fun initHandler() {
        // Repeat calls keep the existing handler and any messages already queued.
        if (handler != null) {
            return
        }
        handler = object : MessageHandler() {
            override fun handleMessage(msg: Message) {
                if (msg == null) {
                    showLoading(false)
                    return
                }
                when (msg.what) {
                    WHAT_PAY_QUERY -> {
                        // Reads the stored attempt count, so the presenter receives the number set
                        // by the last result callback.
                        val order = orderRspDto
                        if (order != null) {
                            presenter.queryPayResult(order.orderNo, queryPayResultTimes)
                        } else {
                            showLoading(false)
                        }
                    }
                }
            }
        }
    }

    private fun initBroadcast() {
        val filter = IntentFilter().apply {
            addAction("pay_wechat_success")
            addAction("pay_wechat_failure")
            addAction("pay_wechat_cancel")
        }
        // Only broadcasts sent through LocalBroadcastManager in this process arrive here; the
        // receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(payReceiver, filter)
    }

    /**
     * The status query reuses loadingDialog with its own text. Showing it through this method
     * resets the message to the generic loading string.
     */
    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            loadingDialog.binding.messageText.setText(getString(R.string.loading))
            loadingDialog.show(false)
        } else {
            loadingDialog.hide()
        }
    }

    private fun formatPrice(price: java.math.BigDecimal?): String {
        // toPlainString avoids exponent form after stripping zeros: 30.00 gives "¥30", 1.50 gives
        // "¥1.5", 100 gives "¥100", and null gives "--".
        return price?.stripTrailingZeros()?.toPlainString()?.let { "¥$it" } ?: "--"
    }

    override fun onRequestStart(requestHandle: Disposable?) {
        // The qualified super call runs VipContract.View's implementation of this callback.
        super<VipContract.View>.onRequestStart(requestHandle)
    }

    override fun onRequestFinish() {
        super<VipContract.View>.onRequestFinish()
    }

    override fun onRequestError(e: BaseError) {
        super<VipContract.View>.onRequestError(e)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReceiver)
        super.onDestroy()
        // Clearing queued messages and nulling the handler stops pending retries; later result
        // callbacks then see a null handler and schedule nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    companion object {
        private const val EXTRA_VIP_ID = "vip_id"
        /**
         * `what` code for the delayed status query; it is used only between the result callbacks
         * and the handler.
         */
        private const val WHAT_PAY_QUERY = 7890

        /**
         * Builds the intent carrying the plan id that initView checks; an id <= 0 makes the screen
         * close with a toast.
         */
        fun createIntent(context: Context, vipId: Long): Intent {
            return Intent(context, VipOrderActivity::class.java).apply {
                putExtra(EXTRA_VIP_ID, vipId)
            }
        }

        fun start(context: Context, vipId: Long) {
            context.startActivity(createIntent(context, vipId))
        }
    }
}
