/*
 * Performs the activity's selected memorial action through its presenter on a debounced click, or
 * shows a toast when no action is selected.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.pages.mourningtomb.bean.req.PerformActionReqVo
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class PerformActionClickListener(
    private val target: View,
    private val time: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTime)
            // actionItem is read at click time, so the action performed is whichever one was
            // selected last.
            activity.actionItem?.let {
                activity.loadingDialog.show(false)
                activity.presenter.performAction(
                    PerformActionReqVo(
                        activity.detailRspDto!!.id,
                        activity.detailRspDto!!.sceneType,
                        it.actionCode
                    )
                )
            } ?: activity.toast(activity.getString(R.string.please_select_mourning_tomb_action_first))
        }
    }
}
