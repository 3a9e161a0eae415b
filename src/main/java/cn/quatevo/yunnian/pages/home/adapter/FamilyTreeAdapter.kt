/*
 * Shows each family tree as a card with its name, PDF status, description, audit status and
 * formatted create and update times. Two kinds of tap are sent out through nullable callbacks that
 * the host sets. The PDF link only forwards a non-null URL. A card tap passes the item and its
 * position for editing only when the audit status resolves to PASS; otherwise it shows a short
 * toast. Both callbacks are read when the tap happens, so they can be set before or after binding.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.common.ems.AuditStatusEnums
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeRspDto
import cn.quatevo.yunnian.databinding.ItemFamilyTreeBinding
import cn.quatevo.yunnian.utils.CalendarUtils
import cn.quatevo.yunnian.utils.setSingleClickListener

class FamilyTreeAdapter(context: Context, data: ArrayList<FamilyTreeRspDto>)
    : RecyclerViewBindingAdapter<FamilyTreeRspDto, ItemFamilyTreeBinding, ViewBindingViewHolder<ItemFamilyTreeBinding>>(context, data, ItemFamilyTreeBinding::inflate) {


    override fun onCreateViewHolder(viewBinding: ItemFamilyTreeBinding): ViewBindingViewHolder<ItemFamilyTreeBinding> {
        return ViewBindingViewHolder(viewBinding)
    }

    /**
     * Called from a card tap only when the item's audit status is PASS; if it is left null, such
     * taps do nothing.
     */
    var onEditTreeClickListener: ((data: FamilyTreeRspDto, position: Int) -> Unit)? = null

    /**
     * Receives the item's pdfUrl when the view link is tapped; if it is null, the tap is ignored.
     */
    var onShowTreeClickListener: ((pdfUrl: String) -> Unit)? = null


    /**
     * Sets the text and the colour from one condition so the two always match; true picks the
     * first resource of each pair. For example, true with no_upload/uploaded and
     * audit_no_pass/audit_pass shows no_upload in the audit_no_pass colour.
     */
    private fun setTextViewTextColorByStatus(view: TextView,
                                             condition: Boolean,
                                             @StringRes trueTextRes: Int,
                                             @StringRes falseTextRes: Int,
                                             @ColorRes trueColorRes: Int,
                                             @ColorRes falseColorRes: Int) {
        if (condition) {
            view.text = getString(trueTextRes)
            view.setTextColor(getColor(trueColorRes))
        } else {
            view.text = getString(falseTextRes)
            view.setTextColor(getColor(falseColorRes))
        }
    }

    override fun onBindViewHolder(viewBinding: ItemFamilyTreeBinding, item: FamilyTreeRspDto, position: Int) {
        viewBinding.run {
            // 家谱名称
            titleText.text=item.name
            // pdf是否已生成
            // A null or empty pdfUrl selects the first string and colour pair; any non-empty URL
            // selects the second.
            setTextViewTextColorByStatus(tvHasData, item.pdfUrl.isNullOrEmpty(),
                    R.string.no_upload, R.string.uploaded,
                    R.color.audit_no_pass, R.color.audit_pass)

            // 是否查看pdf家谱
            // Same null-or-empty test as the status text above, so the view link only appears when
            // that text reports a URL.
            if (item.pdfUrl.isNullOrEmpty()){
                showPdfText.visibility=View.GONE
            }else{
                showPdfText.visibility=View.VISIBLE
            }
            // 家谱描述
            descText.text=item.description

            // 以下都是审核相关的
            val auditStatus = AuditStatusEnums.getStatusByCode(item.isAudited)
            // The else branch covers NO_PASS and any other status that getStatusByCode returns for
            // isAudited, so every row gets a label and a colour.
            when(auditStatus){
                AuditStatusEnums.APPROVAL -> {
                    auditStatusValueText.text=getString(AuditStatusEnums.APPROVAL.desc)
                    auditStatusValueText.setTextColor(getColor(R.color.audit_approval))
                }
                AuditStatusEnums.PASS -> {
                    auditStatusValueText.text=getString(AuditStatusEnums.PASS.desc)
                    auditStatusValueText.setTextColor(getColor(R.color.audit_pass))
                }
                else -> {
                    auditStatusValueText.text=getString(AuditStatusEnums.NO_PASS.desc)
                    auditStatusValueText.setTextColor(getColor(R.color.audit_no_pass))
                }
            }
            // 创建时间
            createTimeValueText.text=item.createTime?.let { CalendarUtils.formatDateTime(it) }?:""
            // 更新时间
            updateTimeValueText.text=item.updateTime?.let { CalendarUtils.formatDateTime(it) }?:""

            // The listener is set again on each bind, so a reused row reports the URL of its
            // current item. A null URL makes the tap do nothing.
            showPdfText.setSingleClickListener {
                item.pdfUrl?.let {
                    onShowTreeClickListener?.invoke(it)
                }
            }

            // auditStatus is captured at bind time; rows awaiting approval and rows that failed
            // both go to the toast branch.
            root.setSingleClickListener {
               if (auditStatus == AuditStatusEnums.PASS){
                   // 审核通过，可编辑家谱
                   onEditTreeClickListener?.invoke(item, position)
               }else{
                   // 审核不通过
                   Toast.makeText(this@FamilyTreeAdapter.context, getString(R.string.option_after_audit_pass), Toast.LENGTH_SHORT).show()
               }
            }
        }
    }
}
