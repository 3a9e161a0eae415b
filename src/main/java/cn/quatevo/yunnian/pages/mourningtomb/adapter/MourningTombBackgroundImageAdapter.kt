/*
 * Binds each hall resource to a row that shows its image and name. The image is loaded with Glide
 * from item.url through loadWithBaseUrl. The base RecyclerViewBindingAdapter inflates rows with
 * the generated binding's inflate. onCreateViewHolder wraps each binding in a
 * ViewBindingViewHolder, and onBindViewHolder fills it. Taps are throttled per view and then
 * passed to the optional onItemClickListener, which the owner sets after construction.
 */
package cn.quatevo.yunnian.pages.mourningtomb.adapter

import android.content.Context
import android.widget.Checkable
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.databinding.ItemMourningTombBackgroundTemplateBinding
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import cn.quatevo.yunnian.utils.setLastClickTime
import com.bumptech.glide.Glide
import java.util.ArrayList

class MourningTombBackgroundImageAdapter(
    context: Context,
    data: ArrayList<HallResourceRspDto>,
) : RecyclerViewBindingAdapter<
            HallResourceRspDto,
            ItemMourningTombBackgroundTemplateBinding,
            ViewBindingViewHolder<ItemMourningTombBackgroundTemplateBinding>,
            >(
    context,
    data,
    ItemMourningTombBackgroundTemplateBinding::inflate,
) {
    /**
     * Called with the bound item and the position it had when its row was bound. It stays null
     * until the owner assigns it, and while it is null clicks do nothing.
     */
    var onItemClickListener: ((HallResourceRspDto, Int) -> Unit)? = null

    override fun onBindViewHolder(
        viewBinding: ItemMourningTombBackgroundTemplateBinding,
        item: HallResourceRspDto,
        position: Int
    ) {
        // The image and the name are refreshed on every bind, so a recycled row never keeps the
        // previous item's content.
        Glide.with(context)
            .loadWithBaseUrl(item.url)
            .into(viewBinding.backgroundImage)
        viewBinding.templateNameText.text = item.name

        // A new listener replaces the old one on each bind, so the click always refers to the item
        // bound most recently.
        viewBinding.root.setOnClickListener {
            // Ignore repeated clicks within one second
            val currentTime = System.currentTimeMillis()
            // A Checkable view skips the time check. Otherwise a click at 5000 ms and one at 5800
            // ms differ by 800, so the second is dropped. A rejected click does not update the
            // stored time, so a click at 6100 ms passes (1100 > 1000).
            if (currentTime - it.getLastClickTime() > 1000 || it is Checkable) {
                it.setLastClickTime(currentTime)
                onItemClickListener?.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(
        viewBinding: ItemMourningTombBackgroundTemplateBinding
    ): ViewBindingViewHolder<ItemMourningTombBackgroundTemplateBinding> {
        return ViewBindingViewHolder(viewBinding)
    }
}
