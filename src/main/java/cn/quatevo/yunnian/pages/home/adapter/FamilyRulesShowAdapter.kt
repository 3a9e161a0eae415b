/*
 * Shows each family rule as one list row built from ItemFamilyRulesShowBinding, with the category
 * name as the title and the content's text as the body.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context

import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.databinding.ItemFamilyRulesShowBinding

/**
 * 功能描述：家规信息展示
 */
class FamilyRulesShowAdapter(context: Context,data: ArrayList<FamilyRuleMainRspDto>)
    : RecyclerViewBindingAdapter<FamilyRuleMainRspDto,ItemFamilyRulesShowBinding,ViewBindingViewHolder<ItemFamilyRulesShowBinding>>(context,data,ItemFamilyRulesShowBinding::inflate){

    override fun onCreateViewHolder(viewBinding: ItemFamilyRulesShowBinding): ViewBindingViewHolder<ItemFamilyRulesShowBinding> {
        return ViewBindingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(viewBinding: ItemFamilyRulesShowBinding, item: FamilyRuleMainRspDto, position: Int) {
        viewBinding.titleText.text=item.catName
        // Uses an empty string when either content or its text is null, so a reused row never
        // keeps the previous rule's body.
        viewBinding.contentText.text=item.content?.text?:""
    }

}
