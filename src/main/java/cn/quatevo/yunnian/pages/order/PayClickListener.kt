/*
 * Handles the pay button tap. It first applies a per-view tap debounce, then resolves the pay way
 * selected in the activity's adapter. Unknown codes, or ways whose app package is not installed,
 * end with a toast. For WeChat it calls the activity's doWeChatPay, which starts order creation;
 * other known ways do nothing.
 */
package cn.quatevo.yunnian.pages.order

import android.view.View
import android.widget.Checkable

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.bean.pay.ems.PayWayEnums
import cn.quatevo.yunnian.utils.AppInfoUtils
import cn.quatevo.yunnian.utils.lastClickTime

/**
 * 支付按钮
 */
class PayClickListener(private val target: View, private val time: Long, private val activity: VipOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        // Checkable targets skip the time check. For other views, with time 1000 a tap 1500 ms
        // after the last accepted one passes, but a tap at 800 ms is dropped.
        if ((nowTime - target.lastClickTime > time || target is Checkable)) {
            target.lastClickTime = nowTime
            val payWay = PayWayEnums.getPayWayByCode(activity.payWayAdapter.getSelectedItem().payWay)
            if (payWay == null) {
                activity.toast("不支持的支付方式")
                return
            }
            if (!AppInfoUtils.isInstalled(activity, payWay.packageName)) {
                activity.toast(activity.getString(R.string.not_install, activity.getString(payWay.desc)))
                return
            }
            // 支付
            when (payWay) {
                PayWayEnums.WECHAT -> {
                    activity.doWeChatPay()
                }

                else -> {}
            }
        }
    }
}
