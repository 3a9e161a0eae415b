/*
 * Pushes each child of a RecyclerView down or up so its bottom edge sits on the inner bottom edge,
 * which is the view height minus bottom padding. The shift is reapplied after every layout pass
 * and every scroll. A newly attached child is also realigned through post, which runs after the
 * current pass.
 */
package cn.quatevo.yunnian.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomAlignedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                post { alignChildrenToBottom() }
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        alignChildrenToBottom()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        alignChildrenToBottom()
    }

    private fun alignChildrenToBottom() {
        // Before the view has a height, the target would be meaningless, so nothing moves.
        if (height <= 0) {
            return
        }

        val targetBottom = height - paddingBottom
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            // For example, with height 800 and paddingBottom 20 the target is 780, and a child
            // whose bottom is 500 moves down by 280. Each child gets its own delta, so all
            // children end with the same bottom.
            val delta = targetBottom - child.bottom
            child.offsetTopAndBottom(delta)
        }
    }
}
