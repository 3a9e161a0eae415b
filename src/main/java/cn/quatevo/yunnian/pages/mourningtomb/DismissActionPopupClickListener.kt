/*
 * Dismisses the detail activity's action popup on click, debounced per target view by the stored
 * last-click time.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class DismissActionPopupClickListener(
    private val target: View,
    private val time: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With time 1000, a click 800 ms after the last accepted one is dropped and leaves the
        // stored time unchanged.
        if (currentTime - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTime)
            activity.dismissActionPopup()
        }
    }
}
