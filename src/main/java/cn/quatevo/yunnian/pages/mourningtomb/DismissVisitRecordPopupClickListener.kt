/*
 * Dismisses the activity's visit record popup on click, using the same per-target debounce;
 * nothing happens when that popup is null.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class DismissVisitRecordPopupClickListener(
    private val target: View,
    private val time: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTime)
            // The timestamp is stored even when there is no popup to dismiss.
            activity.visitRecordPopup?.dismiss()
        }
    }
}
