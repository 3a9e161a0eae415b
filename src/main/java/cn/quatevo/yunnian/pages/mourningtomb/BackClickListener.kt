/*
 * Debounced back button handler that finishes the activity.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * “返回”按钮点击监听器，点击后关闭页面。
 */
class BackClickListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            // The last click time is kept on target rather than on the clicked view, so a second
            // tap within minIntervalMillis cannot call finish again.
            target.setLastClickTime(currentTimeMillis)
            activity.finish()
        }
    }
}
