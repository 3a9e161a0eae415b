/*
 * Shows family rule categories as a single-choice list, drawing a bordered background on each row
 * whose item has isSelected set. A row click, after a one-second repeat guard, marks the tapped
 * item selected, clears the item at selectedPos, refreshes both rows, moves selectedPos and then
 * calls onItemClickListener. The click handler keeps selectedPos and the items' isSelected flags
 * in step.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import android.widget.Checkable

import androidx.core.content.ContextCompat

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleCategoryRspDto
import cn.quatevo.yunnian.databinding.ItemFamilyRuleCategoryBinding
import cn.quatevo.yunnian.utils.lastClickTime

class FamilyRuleCategoryAdapter(context: Context, data:ArrayList<FamilyRuleCategoryRspDto>) :
    RecyclerViewBindingAdapter<FamilyRuleCategoryRspDto, ItemFamilyRuleCategoryBinding, ViewBindingViewHolder<ItemFamilyRuleCategoryBinding>>(context, data, ItemFamilyRuleCategoryBinding::inflate) {

    /**
     * Starts at 0, so selectedItem returns the first row before any click, whatever the items'
     * flags say.
     */
    var selectedPos = 0
    /**
     * Null when selectedPos is out of range; with empty data, 0 in 0 until 0 is false.
     */
    val selectedItem:FamilyRuleCategoryRspDto? get() {
        if (selectedPos in 0 until itemCount) {
            return data[selectedPos]
        }else{
            return null
        }

    }

    var onItemClickListener: ((FamilyRuleCategoryRspDto, Int)->Unit)? = null

    override fun onCreateViewHolder(viewBinding: ItemFamilyRuleCategoryBinding): ViewBindingViewHolder<ItemFamilyRuleCategoryBinding> {
        return ViewBindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        viewBinding: ItemFamilyRuleCategoryBinding,
        item: FamilyRuleCategoryRspDto,
        position: Int
    ) {
        viewBinding.categoryText.text = item.catName
        viewBinding.root.background = ContextCompat.getDrawable(context, if (item.isSelected) R.drawable.radius_10_main_border else R.drawable.radius_10_split_line_bg)
        viewBinding.root.setOnClickListener {
            // ignore repeated clicks within one second, except on checkable views
            val currentTimeMillis = System.currentTimeMillis()
            // With lastClickTime at 5000, a click at 5900 is dropped (900 ≤ 1000) and one at 6001
            // passes.
            if (currentTimeMillis - it.lastClickTime <= 1000L && it !is Checkable) {
                return@setOnClickListener
            }
            it.lastClickTime = currentTimeMillis
            item.isSelected = true
            notifyItemChanged(position)
            // Tapping the already selected row skips clearing, so it stays selected.
            if (position != selectedPos && selectedPos in 0 until itemCount) {
                data[selectedPos].isSelected = false
                notifyItemChanged(selectedPos)
            }
            selectedPos = position
            onItemClickListener?.invoke(item, position)

        }
    }
}
