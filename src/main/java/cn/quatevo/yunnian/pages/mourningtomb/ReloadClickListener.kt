/*
 * Debounced reload button handler that calls the activity's requestDetailData to fetch the detail
 * again.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * 重新加载内容按钮点击监听器，点击后重新请求详情数据。
 */
class ReloadClickListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            // Storing the time before the request means rapid taps within minIntervalMillis start
            // only one fetch.
            target.setLastClickTime(currentTimeMillis)
            activity.requestDetailData()
        }
    }
}
