/*
 * Debounced close action of the error dialog. It hides the dialog and then finishes the activity.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * error 弹窗“关闭”点击监听器。
 */
class ErrorDialogCloseListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val dialog: CustomDialog<*>,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            target.setLastClickTime(currentTimeMillis)
            // The dialog is hidden before finish so it is no longer showing while the activity
            // ends.
            dialog.hide()
            activity.finish()
        }
    }
}
