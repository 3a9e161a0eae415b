/*
 * Shows one row per rule category with either its rule text or an add image, and passes edit,
 * delete and add taps to the caller's listener properties. An item whose content is null shows
 * only the add image; otherwise it shows the content text with edit and delete actions. An add tap
 * is reported through the container click, and only while the add image is visible, so rows with
 * content ignore container taps. All three click paths use the same one-second repeat guard, keyed
 * on the clicked view's own lastClickTime.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import android.view.View
import android.widget.Checkable

import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.databinding.ItemFamilyRuleBinding
import cn.quatevo.yunnian.utils.lastClickTime

class FamilyRuleMainAdapter(context: Context, data:ArrayList<FamilyRuleMainRspDto>) :
    RecyclerViewBindingAdapter<FamilyRuleMainRspDto, ItemFamilyRuleBinding, ViewBindingViewHolder<ItemFamilyRuleBinding>>(context, data, ItemFamilyRuleBinding::inflate) {


    var onAddClickListener: ((FamilyRuleMainRspDto, Int)->Unit)? = null

    var onDeleteClickListener: ((FamilyRuleMainRspDto, Int)->Unit)? = null

    var onEditClickListener: ((FamilyRuleMainRspDto, Int)->Unit)? = null

    override fun onCreateViewHolder(viewBinding: ItemFamilyRuleBinding): ViewBindingViewHolder<ItemFamilyRuleBinding> {
        return ViewBindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        viewBinding: ItemFamilyRuleBinding,
        item: FamilyRuleMainRspDto,
        position: Int
    ) {
        viewBinding.categoryText.text = item.catName
        // Both branches set all four visibilities because a recycled row keeps whatever state the
        // previous item left.
        if (item.content == null){
            viewBinding.contentText.visibility = View.GONE
            viewBinding.editText.visibility = View.GONE
            viewBinding.deleteText.visibility = View.GONE
            viewBinding.addImage.visibility = View.VISIBLE
        } else{
            viewBinding.contentText.visibility = View.VISIBLE
            viewBinding.editText.visibility = View.VISIBLE
            viewBinding.deleteText.visibility = View.VISIBLE
            viewBinding.addImage.visibility = View.GONE
            viewBinding.contentText.text = item.content!!.text

        }
        // each listener ignores repeated clicks within one second, except on checkable views
        viewBinding.editText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime <= 1000L && it !is Checkable) {
                return@setOnClickListener
            }
            it.lastClickTime = currentTimeMillis
            // The position passed on is the one captured at bind time, not read again on click.
            onEditClickListener?.invoke(item, position)
        }
        viewBinding.deleteText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime <= 1000L && it !is Checkable) {
                return@setOnClickListener
            }
            it.lastClickTime = currentTimeMillis
            onDeleteClickListener?.invoke(item, position)
        }

        // Decides add by the add image's visibility, so it follows what the last bind showed
        // rather than checking item.content again.
        viewBinding.container.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime <= 1000L && it !is Checkable) {
                return@setOnClickListener
            }
            it.lastClickTime = currentTimeMillis
            if (viewBinding.addImage.visibility == View.VISIBLE){
                onAddClickListener?.invoke(item, position)
            }

        }
    }
}
