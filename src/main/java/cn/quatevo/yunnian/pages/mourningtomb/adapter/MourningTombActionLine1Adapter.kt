/*
 * Holds a row of memorial action photos whose first slot can temporarily show a preview. preview
 * writes an item into slot zero and saves the displaced real item once in replaceItem;
 * removePreview drops a preview item from slot zero and restores the saved one. Each bound row
 * loads its icon and hides the divider after the last item.
 */
package cn.quatevo.yunnian.pages.mourningtomb.adapter

import android.content.Context
import android.view.View
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.databinding.ItemMourningTombActionLine1Binding
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import com.bumptech.glide.Glide

class MourningTombActionLine1Adapter(
    context: Context,
    data: ArrayList<MemorialActionRspDto>
) : RecyclerViewBindingAdapter<MemorialActionRspDto, ItemMourningTombActionLine1Binding, ViewBindingViewHolder<ItemMourningTombActionLine1Binding>>(
    context, data, ItemMourningTombActionLine1Binding::inflate
) {
    private var replaceItem: MemorialActionRspDto? = null

    fun preview(item: MemorialActionRspDto) {
        if (itemCount == 0) {
            appendData(item)
        } else {
            // Remember the real first item so it can be restored after the preview
            if (replaceItem == null && !data[0].isPreview) {
                // For data [A, B], preview(P) saves A and shows [P, B]; a later preview(Q) keeps A
                // saved and shows [Q, B].
                replaceItem = data[0]
            }
            data[0].let {
                // Previewing the item already in slot zero returns without notifying.
                if (it == item) return
                data[0] = item
            }
            notifyItemChanged(0)
        }
    }

    fun removePreview() {
        if (data.isNotEmpty()) {
            if (data.first().isPreview) {
                data.removeAt(0)
                if (replaceItem != null) {
                    data.add(0, replaceItem!!)
                    notifyItemChanged(0)
                    replaceItem = null
                } else {
                    // With nothing saved, the list shrank by one, so the whole list is refreshed.
                    notifyDataSetChanged()
                }
            }
        } else {
            replaceItem = null
        }
    }

    override fun onBindViewHolder(
        viewBinding: ItemMourningTombActionLine1Binding,
        item: MemorialActionRspDto,
        position: Int
    ) {
        viewBinding.apply {
            photoImage.setImageDrawable(null)
            Glide.with(context)
                .loadWithBaseUrl(item.iconUrl)
                .into(photoImage)
            if (itemCount == 1) {
                dividerView.visibility = View.GONE
                return
            }
            if (itemCount > 1) {
                // With three items, positions 0 and 1 show the divider and position 2 hides it.
                dividerView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(viewBinding: ItemMourningTombActionLine1Binding) = ViewBindingViewHolder(viewBinding)
}
