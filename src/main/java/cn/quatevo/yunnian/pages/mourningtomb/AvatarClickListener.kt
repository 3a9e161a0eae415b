/*
 * Debounced avatar click handler that asks the activity to preview the avatar.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * 头像点击监听器。
 */
class AvatarClickListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            // The time is stored only on accepted clicks, so ignored taps do not extend the
            // window. For example, with a 500 ms interval and a last click at 1000, a click at
            // 1400 is ignored and a click at 1600 is accepted.
            target.setLastClickTime(currentTimeMillis)
            activity.previewAvatar()
        }
    }
}
