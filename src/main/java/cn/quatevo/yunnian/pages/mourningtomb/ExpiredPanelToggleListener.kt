/*
 * Toggles the expired-action list on a debounced click. Auto-scroll is driven by the activity's
 * handler: showing the list queues a delayed HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL message, and
 * every hide removes it. The list is hidden when no detail is loaded, and it is never shown while
 * the adapter is empty.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.pages.mourningtomb.MourningTombDetailActivity.Companion.EXPIRED_ACTION_SCROLL_INTERVAL
import cn.quatevo.yunnian.pages.mourningtomb.MourningTombDetailActivity.Companion.HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL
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
            // The debounce gate lives in onClick, and the visibility logic sits in
            // onEffectiveClick.
            onEffectiveClick()
        }
    }

    /**
     * The checks run in order: no detail means hide; visible means hide; an empty adapter means a
     * toast; otherwise show. For example, a visible list with a loaded detail is hidden by the
     * second check. A hidden list with no items shows the no_data_now toast and stays hidden.
     */
    private fun onEffectiveClick() {
        if (activity.detailRspDto == null) {
            activity.viewBinding.expiredActionList.visibility = View.GONE
            // Each hide also cancels the pending auto-scroll message. If handler is null, nothing
            // is scheduled or cancelled.
            activity.handler?.removeMessages(HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL)
            return
        }
        if (activity.viewBinding.expiredActionList.visibility == View.VISIBLE) {
            activity.viewBinding.expiredActionList.visibility = View.GONE
            activity.handler?.removeMessages(HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL)
            return
        }
        // The toast path returns without sending a message, so nothing is scheduled for an empty
        // list.
        if (activity.expiredActionAdapter.isEmpty()) {
            activity.toast(activity.getString(R.string.no_data_now))
            return
        }
        activity.viewBinding.expiredActionList.visibility = View.VISIBLE
        activity.handler?.run {
            // Removing first keeps one auto-scroll message pending at most, delayed
            // EXPIRED_ACTION_SCROLL_INTERVAL ms from the latest show.
            removeMessages(HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL)
            sendEmptyMessageDelayed(HANDLE_WHAT_EXPIRED_ACTION_AUTO_SCROLL, EXPIRED_ACTION_SCROLL_INTERVAL)
        }
    }
}
