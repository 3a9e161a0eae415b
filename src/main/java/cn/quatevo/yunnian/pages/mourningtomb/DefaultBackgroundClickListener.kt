/*
 * Closes the background panel on a debounced click and reloads the background stored in the
 * detail, undoing any preview.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * 关闭背景面板并恢复详情中原背景图的点击监听器。
 */
class DefaultBackgroundClickListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            target.setLastClickTime(currentTimeMillis)
            activity.viewBinding.backgroundLayout.visibility = View.GONE
            // The image comes from detailRspDto.backgroundImg, not from activity.backgroundItem,
            // which this listener leaves unchanged.
            activity.loadBackground(activity.detailRspDto!!.backgroundImg)
        }
    }
}
