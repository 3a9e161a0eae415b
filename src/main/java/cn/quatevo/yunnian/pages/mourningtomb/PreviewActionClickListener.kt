/*
 * Previews the selected memorial action in the activity's bottom list on a debounced click, or
 * toasts a prompt when no action is selected.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class PreviewActionClickListener(
    private val target: View,
    private val time: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTime)
            activity.actionItem?.let {
                // The bottom list is revealed first so the preview placed by the adapter is
                // visible; a list already shown is left as is.
                if (activity.viewBinding.bottomList.visibility == View.GONE) {
                    activity.viewBinding.bottomList.visibility = View.VISIBLE
                }
                activity.actionLine1Adapter.preview(it)
            } ?: activity.toast(activity.getString(R.string.please_select_mourning_tomb_action_first))
        }
    }
}
