/*
 * Ends the payment flow once the status query confirms success. It hides the shared yes/no dialog
 * and then finishes the activity, with the same per-view tap debounce as the other dialog
 * listeners.
 */
package cn.quatevo.yunnian.pages.order

import android.view.View
import android.widget.Checkable

import cn.quatevo.yunnian.utils.lastClickTime

/**
 * 查询支付结果成功弹窗的完成按钮
 */
class QueryPaySuccessClickListener(
    private val target: View,
    private val time: Long,
    private val activity: VipOrderActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if ((nowTime - target.lastClickTime > time || target is Checkable)) {
            target.lastClickTime = nowTime
            activity.yesNoDialog.hide()
            activity.finish()
        }
    }
}
