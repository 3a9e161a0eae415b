/*
 * Hides the shared yes/no dialog when the user acknowledges a cancelled payment, while the order
 * screen stays open. Repeat taps within `time` ms are dropped unless the target is Checkable.
 */
package cn.quatevo.yunnian.pages.order

import android.view.View
import android.widget.Checkable

import cn.quatevo.yunnian.utils.lastClickTime

/**
 * 查询支付取消弹窗点击监听
 */
class QueryPayCancelClickListener(private val target: View, private val time: Long,
                                  private val activity: VipOrderActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if ((nowTime - target.lastClickTime > time || target is Checkable)) {
            target.lastClickTime = nowTime
            activity.yesNoDialog.hide()
        }
    }
}
