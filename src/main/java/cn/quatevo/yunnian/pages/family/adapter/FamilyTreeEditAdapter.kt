/*
 * Renders each family-tree node as a card showing the member on the left and the spouse on the
 * right, with add, update, delete and cancel buttons. onCreateViewHolder inflates the card
 * binding, and onBindViewHolder fills names and dates, hiding fields that have no text. It also
 * wires debounced click handlers that pass the node and an option code to onItemClickListener. The
 * member's isSelected flag decides whether the button group shows; cancel clears it and requests a
 * full redraw. Every connecting edge is drawn with one shared AngledLine.
 */
package cn.quatevo.yunnian.pages.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.bean.common.ems.GenderTypeEnums
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeNodeRspDto
import cn.quatevo.yunnian.databinding.ItemFamilyTreeEditBinding
import cn.quatevo.yunnian.utils.CalendarUtils
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

import com.gyso.treeview.adapter.DrawInfo
import com.gyso.treeview.adapter.TreeViewAdapter
import com.gyso.treeview.adapter.TreeViewHolder
import com.gyso.treeview.line.AngledLine
import com.gyso.treeview.line.BaseLine
import com.gyso.treeview.model.NodeModel

import java.util.Date

/**
 * 家族树
 * 带编辑功能
 *
 * @property ADD_OPTION     添加按钮
 * @property UPDATE_OPTION  编辑按钮
 * @property DELETE_OPTION  删除按钮
 * @property ITEM     点击项目
 */
class FamilyTreeEditAdapter(
    private val context: Context,
    private val canEdit: Boolean,
    lineColor: Int,
) : TreeViewAdapter<FamilyTreeNodeRspDto>() {

    /**
     * Receives ADD_OPTION (0), UPDATE_OPTION (1), DELETE_OPTION (2) or ITEM (null) for a tapped
     * whole card; it is invoked only when canEdit is true.
     */
    var onItemClickListener: ((NodeModel<FamilyTreeNodeRspDto>, option: Int?) -> Unit)? = null

    /**
     * Created once with width 2 and returned by onDrawLine for every edge, so all lines share one
     * color and style.
     */
    private val line = AngledLine(lineColor, 2)

    /**
     * A member whose name still equals this placeholder is refused when adding relatives.
     */
    private val defaultName = context.getString(R.string.name)
    /**
     * A spouse name equal to this placeholder is shown as it is, without the marriage wording.
     */
    private val defaultSpouseName = context.getString(R.string.default_spouse_name)

    /**
     * 日期转中文日期
     *
     * @param date dateTime
     * @param isBirthday 是否出生
     * @return 转换中文日期文字
     */
    private fun formatDateToChinese(date: Date?, isBirthday: Boolean): String? =
        CalendarUtils.formatToChinese(date, null)?.let {
            // When formatToChinese returns null, the whole result is null, and setDateView then
            // hides the view.
            if (isBirthday) context.getString(R.string.birthday_arg, it)
            else context.getString(R.string.died_day_arg, it)
        }

    /**
     * 可空文字 显示，为空时隐藏
     *
     * @param textView textView
     * @param text 可空文字
     */
    private fun setCanNullTextView(textView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }

    /**
     * Set date view 日期 显示
     *
     * @param textView textView
     * @param date 日期
     * @param isBirthday 是否出生
     */
    private fun setDateView(textView: TextView, date: Date?, isBirthday: Boolean) {
        // A null or empty result both hides the view and clears its text, so a recycled view shows
        // no stale date.
        val dateText: CharSequence? = formatDateToChinese(date, isBirthday)
        textView.text = dateText
        textView.visibility = when {
            dateText.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Set view visibility
     *
     * @param visibility 可视状态
     * @param views 多个视图
     */
    private fun setViewVisibility(visibility: Int, vararg views: View) {
        views.forEach {
            it.visibility = visibility
        }
    }

    /**
     * 防重复点击：[time] 毫秒内的重复点击被忽略，Checkable 视图除外
     */
    private inline fun <T : View> T.click(time: Long = 1000L, crossinline block: (T) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // With the default time of 1000, a tap 600 ms after an accepted one is dropped. Only
            // accepted taps update the stored time, so repeated quick taps do not extend the
            // window. Checkable views accept every tap.
            if (currentTimeMillis - getLastClickTime() > time || this is Checkable) {
                setLastClickTime(currentTimeMillis)
                block(this)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        node: NodeModel<FamilyTreeNodeRspDto>
    ): TreeViewHolder<FamilyTreeNodeRspDto> {
        return ViewHolder(
            ItemFamilyTreeEditBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            node
        )
    }

    override fun onBindViewHolder(holder: TreeViewHolder<FamilyTreeNodeRspDto>) {
        // The cast relies on every holder coming from onCreateViewHolder.
        val viewBinding = (holder as ViewHolder).viewBinding
        val member = holder.node.value
        viewBinding.tvLeftName.text = member.name
        // A null or empty spouse name gives null, which hides tvRightName. The placeholder name is
        // shown unchanged. Any other name is wrapped in take_a_wife when the gender equals the
        // MALE code, and in marry_into otherwise.
        val displaySpouseName = if (member.spouseName.isNullOrEmpty()) {
            null
        } else {
            when (member.spouseName) {
                defaultSpouseName -> member.spouseName
                else -> {
                    context.getString(
                        if (member.gender == GenderTypeEnums.MALE.code) R.string.take_a_wife
                        else R.string.marry_into,
                        member.spouseName
                    )
                }
            }
        }
        setCanNullTextView(viewBinding.tvRightName, displaySpouseName)
        setDateView(viewBinding.tvLeftBirthday, member.birthday, true)
        setDateView(viewBinding.tvLeftDiedDay, member.diedDay, false)
        setDateView(viewBinding.tvRightBirthday, member.spouseBirthDay, true)
        setDateView(viewBinding.tvRightDiedDay, member.spouseDiedDay, false)
        // isSelected lives on the node value, so it survives redraws; nothing in this adapter sets
        // it to true.
        viewBinding.groupOption.visibility = if (member.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Listeners are reassigned on every bind, replacing the previous ones so each captures the
        // current member and node. The visibility check ignores taps on a hidden button.
        viewBinding.btnAdd.click {
            if (canEdit && it.visibility == View.VISIBLE) {
                // Adding is refused until the placeholder name has been edited.
                if (member.name == defaultName) {
                    Toast.makeText(context, context.getString(R.string.please_edit_this_member), Toast.LENGTH_SHORT).show()
                } else {
                    onItemClickListener?.invoke(holder.node, ADD_OPTION)
                }
            }
        }
        viewBinding.btnUpdate.click {
            if (canEdit && it.visibility == View.VISIBLE) {
                onItemClickListener?.invoke(holder.node, UPDATE_OPTION)
            }
        }
        viewBinding.btnDelete.click {
            if (canEdit && it.visibility == View.VISIBLE) {
                onItemClickListener?.invoke(holder.node, DELETE_OPTION)
            }
        }
        viewBinding.btnCancel.click {
            if (canEdit && it.visibility == View.VISIBLE) {
                // The flag is cleared before notifyDataSetChange so the rebind hides the button
                // group.
                member.isSelected = false
                notifyDataSetChange()
            }
        }

        // The card tap reports ITEM even while the option buttons are visible.
        viewBinding.root.click {
            if (canEdit) {
                onItemClickListener?.invoke(holder.node, ITEM)
            }
        }
    }

    override fun onDrawLine(drawInfo: DrawInfo?): BaseLine {
        return line
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the views directly.
     */
    class ViewHolder(
        val viewBinding: ItemFamilyTreeEditBinding,
        node: NodeModel<FamilyTreeNodeRspDto>
    ) : TreeViewHolder<FamilyTreeNodeRspDto>(viewBinding.root, node)

    companion object {
        const val UPDATE_OPTION = 1
        const val DELETE_OPTION = 2
        const val ADD_OPTION = 0
        /**
         * A null option tells onItemClickListener that the whole node was tapped rather than one
         * of the option buttons 0, 1 or 2.
         */
        val ITEM: Int? = null
    }
}
