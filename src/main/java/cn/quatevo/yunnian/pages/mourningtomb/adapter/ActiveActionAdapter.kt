/*
 * Binds memorial action rows, each showing a Glide-loaded icon, the action name and a duration in
 * minutes. Every bind attaches a new ActionItemClickListener on the row root with a 1000 ms
 * debounce, which reports taps through onItemClickListener.
 */
package cn.quatevo.yunnian.pages.mourningtomb.adapter

import android.content.Context
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.databinding.ItemMourningTombActionBinding
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import com.bumptech.glide.Glide

class ActiveActionAdapter(
    context: Context,
    data: ArrayList<MemorialActionRspDto>
) : RecyclerViewBindingAdapter<MemorialActionRspDto, ItemMourningTombActionBinding, ViewBindingViewHolder<ItemMourningTombActionBinding>>(
    context, data, ItemMourningTombActionBinding::inflate
) {
    /**
     * Set by the adapter's owner; while null, row taps are ignored.
     */
    var onItemClickListener: ((MemorialActionRspDto, Int) -> Unit)? = null

    override fun onBindViewHolder(
        viewBinding: ItemMourningTombActionBinding,
        item: MemorialActionRspDto,
        position: Int
    ) {
        viewBinding.apply {
            Glide.with(context)
                .load(item.iconUrl)
                .into(iconImage)
            nameText.text = item.actionName
            durationText.text = getString(R.string.minutes_arg, item.durationMin)
            // The position is captured at bind time, so the callback gets the index the row had
            // when it was last bound.
            root.setOnClickListener(
                ActionItemClickListener(
                    root,
                    1000L,
                    this@ActiveActionAdapter,
                    item,
                    position
                )
            )
        }
    }

    override fun onCreateViewHolder(viewBinding: ItemMourningTombActionBinding) = ViewBindingViewHolder(viewBinding)
}
