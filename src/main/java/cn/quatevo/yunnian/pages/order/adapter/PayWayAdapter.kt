/*
 * Shows the payment methods as rows, each with an icon, a label and a checked or unchecked mark,
 * and moves the selection when a row is tapped. The isSelected flags on the items in data are the
 * only selection state. The click handler changes those flags and calls notifyItemChanged on the
 * old and new rows so that both bind again, and getSelectedItem reads the same flags when the
 * order is placed.
 */
package cn.quatevo.yunnian.pages.order.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.pay.rsp.PayWayRspDto
import cn.quatevo.yunnian.databinding.ItemPayWayBinding
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import cn.quatevo.yunnian.utils.setSingleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PayWayAdapter(context: Context, data: ArrayList<PayWayRspDto>) :
    RecyclerViewBindingAdapter<PayWayRspDto, ItemPayWayBinding, ViewBindingViewHolder<ItemPayWayBinding>>(
        context, data, ItemPayWayBinding::inflate
    ) {

    /**
     * Both drawables are loaded once per adapter and shared by every row;
     * ContextCompat.getDrawable returns a nullable result, so either can be null.
     */
    private val selectedIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.checked)
    private val unSelectIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.unchecked)

    override fun onBindViewHolder(
        viewBinding: ItemPayWayBinding, item: PayWayRspDto, position: Int
    ) {
        val iconUrl = item.iconUrl
        // Without a URL the item's local resource is shown, and both the memory and disk caches
        // are skipped for it.
        if (iconUrl.isNullOrEmpty()) {
            Glide.with(context).load(item.iconRes).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(viewBinding.iconImage)
        } else {
            Glide.with(context)
                .loadWithBaseUrl(item.iconUrl)
                .into(viewBinding.iconImage)
        }

        val labelStr = if (item.titleStr.isNullOrEmpty()) {
            // Items without titleStr must carry titleRes, or the !! throws.
            getString(item.titleRes!!)
        } else {
            item.titleStr
        }
        viewBinding.labelText.text = labelStr
        viewBinding.selectedImage.setImageDrawable(if (item.isSelected) selectedIcon else unSelectIcon)

        viewBinding.root.setSingleClickListener {
            if (!item.isSelected) {
                // Clears only the first selected item it finds and stops there. For example, with
                // index 2 selected, tapping index 0 clears and refreshes 2, then sets and
                // refreshes 0.
                for ((index, payWayRspDto) in data.withIndex()) {
                    if (payWayRspDto.isSelected) {
                        payWayRspDto.isSelected = false
                        notifyItemChanged(index)
                        break
                    }
                }
                item.isSelected = true
                // Uses the position passed in when this row was bound.
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(viewBinding: ItemPayWayBinding): ViewBindingViewHolder<ItemPayWayBinding> {
        return ViewBindingViewHolder(viewBinding)
    }

    /**
     * Returns the first selected item, or data[0] when none is selected; with empty data that
     * index throws.
     */
    fun getSelectedItem(): PayWayRspDto {
        data.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return data[0]
    }
}
