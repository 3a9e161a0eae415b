package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * 过期动作列表显示 / 隐藏切换点击监听器。
 */
class ExpiredPanelToggleListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            target.setLastClickTime(currentTimeMillis)
            onEffectiveClick()
        }
    }

    /**
     * Rules in order: with no detail, or with the panel shown, hide it. With an empty list, only
     * toast. Otherwise show the panel.
     */
    private fun onEffectiveClick() {
        if (activity.detailRspDto == null) {
            activity.viewBinding.expiredActionList.visibility = View.GONE
            // Each hide also cancels the pending message 1. If handle is null, nothing is
            // scheduled or cancelled.
            activity.handle?.removeMessages(1)
            return
        }
        if (activity.viewBinding.expiredActionList.visibility == View.VISIBLE) {
            activity.viewBinding.expiredActionList.visibility = View.GONE
            activity.handle?.removeMessages(1)
            return
        }
        if (activity.expiredActionAdapter.isEmpty()) {
            activity.toast(activity.getString(R.string.no_data_now))
            return
        }
        activity.viewBinding.expiredActionList.visibility = View.VISIBLE
        activity.handle?.run {
            // Removing first keeps one message 1 pending at most, delayed 2000 ms from the latest
            // show.
            removeMessages(1)
            sendEmptyMessageDelayed(1, 2000)
        }
    }
}
