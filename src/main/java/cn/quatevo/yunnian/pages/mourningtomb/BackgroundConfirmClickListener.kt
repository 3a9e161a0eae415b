/*
 * Saves the background chosen in preview to the server on a debounced confirm click. It reads
 * activity.backgroundItem, which BackgroundItemSelected sets. If nothing was chosen, it shows a
 * toast instead of sending a request.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * “确定”按钮点击监听器。
 *
 * 若客户已在预览态选中背景图，则真正保存到服务端；否则提示先选择背景图。
 */
class BackgroundConfirmClickListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            target.setLastClickTime(currentTimeMillis)
            // A null value here means no item in the background panel has been selected yet.
            val backgroundItem = activity.backgroundItem
            if (backgroundItem != null) {
                // The loading dialog is shown before the request starts and is not hidden in this
                // listener.
                activity.loadingDialog.show(false)
                // The request sends the hall id from the detail, the id of the chosen resource and
                // the detail's scene type.
                activity.presenter.updateMourningTombBackgroundImage(
                    activity.detailRspDto!!.id,
                    backgroundItem.id,
                    activity.detailRspDto!!.sceneType
                )
            } else {
                activity.toast(activity.getString(R.string.please_choose_theme))
            }
        }
    }
}
