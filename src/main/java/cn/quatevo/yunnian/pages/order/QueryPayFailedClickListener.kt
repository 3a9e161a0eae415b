/*
 * Hides the shared yes/no dialog after the payment-status query has given up, and the order screen
 * stays open. Taps within `time` ms of the last accepted one are ignored.
 */
package cn.quatevo.yunnian.pages.order

import android.view.View
import android.widget.Checkable

import cn.quatevo.yunnian.utils.lastClickTime

/**
 * 查询支付结果错误弹窗的取消按钮
 */
class QueryPayFailedClickListener(private val target: View, private val time: Long,
                                  private val activity: VipOrderActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if ((nowTime - target.lastClickTime > time || target is Checkable)) {
            target.lastClickTime = nowTime
            activity.yesNoDialog.hide()
        }
    }
}
