/*
 * Forwards a debounced click on an action row to the adapter's item callback, passing the item and
 * position captured when the listener was built.
 */
package cn.quatevo.yunnian.pages.mourningtomb.adapter

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

class ActionItemClickListener(
    private val target: View,
    private val time: Long,
    private val adapter: ActiveActionAdapter,
    private val item: MemorialActionRspDto,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - getLastClickTime(target) > time || target is Checkable) {
            setLastClickTime(target, currentTime)
            // With no callback set, the click is accepted and stamped but has no other effect.
            adapter.onItemClickListener?.invoke(item, position)
        }
    }
}
