/*
 * Opens the detail activity's action popup on click, dropping clicks on target that come within
 * time milliseconds of the last accepted one unless target is Checkable.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class ShowActionPopupClickListener(
    private val target: View,
    private val time: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTime)
            activity.showActionPopup()
        }
    }
}
