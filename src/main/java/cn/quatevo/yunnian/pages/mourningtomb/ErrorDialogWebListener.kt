/*
 * Debounced action of the error dialog that hides the dialog and opens an in-app web page for
 * creating the hall. The page path is built from the activity's hallId and sceneType.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.base.dialog.CustomDialog
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * error 弹窗中跳转 H5 页面按钮点击监听器。
 */
class ErrorDialogWebListener(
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
            dialog.hide()
            // The page is started through activity.webLauncher, so its result comes back to the
            // activity's launcher callback.
            activity.webLauncher.launch(
                WebActivity.createIntent(
                    activity,
                    LinkTypeEnums.buildJumpUrl(
                        String.format(
                            "/pages/createMemorialMourning/createMemorialMourning?hallId=%s&sceneType=%s",
                            activity.hallId,
                            activity.sceneType
                        )
                    )
                )
            )
        }
    }
}
