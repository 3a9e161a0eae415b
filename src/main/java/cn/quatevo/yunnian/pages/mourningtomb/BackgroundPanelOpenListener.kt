/*
 * Opens the background panel on a debounced click. If the adapter already holds items, the panel
 * is shown at once. Otherwise it shows a loading dialog and requests the resource list for the
 * hall's scene type; this listener itself does not make the panel visible in that case.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.HallResourceTypeEnums
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.SceneTypeEnums
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * “切换背景图”按钮点击监听器。
 *
 * 1. 若背景列表已有数据则直接显示底部背景面板；
 * 2. 否则根据场景类型请求对应背景资源。
 */
class BackgroundPanelOpenListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            target.setLastClickTime(currentTimeMillis)
            // An empty adapter is the trigger for fetching, so the list is requested on first open
            // and reused after that.
            if (activity.backgroundAdapter.isEmpty()) {
                activity.loadingDialog.show(false)
                // A sceneType equal to SceneTypeEnums.MOURNING.code selects MOURNING_TEMPLATE. Any
                // other value, including unknown codes, selects TOMB_TEMPLATE.
                activity.presenter.getHallResourceList(
                    if (activity.detailRspDto!!.sceneType == SceneTypeEnums.MOURNING.code)
                        HallResourceTypeEnums.MOURNING_TEMPLATE
                    else
                        HallResourceTypeEnums.TOMB_TEMPLATE
                )
            } else {
                // Only the visibility changes, so any item already previewed stays in
                // backgroundItem.
                activity.viewBinding.backgroundLayout.visibility = View.VISIBLE
            }
        }
    }
}
