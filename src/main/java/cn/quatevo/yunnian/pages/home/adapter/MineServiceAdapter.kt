/*
 * Binds service entries into icon-and-label rows and opens the linked page when a row is tapped.
 * Each bind chooses the icon source, the tint and the title from whichever form the item has set.
 * It then installs a click listener that drops repeated taps, using a time stored on the root
 * view. Navigation is handed to LinkTypeEnums.jumpToPage together with the whole item.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.widget.Checkable
import androidx.core.content.ContextCompat
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.user.rsp.ServiceItemRspDto
import cn.quatevo.yunnian.databinding.ItemMineServiceBinding
import cn.quatevo.yunnian.utils.lastClickTime
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MineServiceAdapter(context: Context, data: ArrayList<ServiceItemRspDto>) :
    RecyclerViewBindingAdapter<ServiceItemRspDto, ItemMineServiceBinding,
            ViewBindingViewHolder<ItemMineServiceBinding>>(
        context, data, ItemMineServiceBinding::inflate
    ) {

    override fun onBindViewHolder(
        viewBinding: ItemMineServiceBinding,
        item: ServiceItemRspDto,
        position: Int
    ) {
        // With no URL, the local iconRes is loaded with memory and disk caching turned off;
        // otherwise the URL loads with Glide's default caching.
        if (item.iconUrl.isNullOrEmpty()) {
            Glide.with(context).load(item.iconRes).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewBinding.iconImage)
        } else {
            Glide.with(context).load(item.iconUrl).into(viewBinding.iconImage)
        }
        // An item without a colour clears the tint a recycled row may carry.
        viewBinding.iconImage.imageTintList = item.iconColor?.let {
            ColorStateList.valueOf(ContextCompat.getColor(context, it))
        }

        // A non-empty titleStr wins; the resource is read only when titleStr is null or empty and
        // titleRes exists, and otherwise the title stays as titleStr.
        val title = if (item.titleStr.isNullOrEmpty() && item.titleRes != null) getString(item.titleRes)
        else
            item.titleStr
        viewBinding.labelText.text = title

        val root = viewBinding.root
        // The listener is replaced on every bind, so a recycled row always opens its current item.
        root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止重复点击：距上次点击超过 1000ms 或为可选中控件时才响应
            if (currentTimeMillis - root.lastClickTime > 1000L || root is Checkable) {
                // The time is recorded only when a tap is accepted; for example, after a tap
                // accepted at 0ms, a tap at 800ms is dropped and one at 1500ms goes through.
                root.lastClickTime = currentTimeMillis
                LinkTypeEnums.jumpToPage(context, item)
            }
        }
    }

    override fun onCreateViewHolder(viewBinding: ItemMineServiceBinding): ViewBindingViewHolder<ItemMineServiceBinding> {
        return ViewBindingViewHolder(viewBinding)
    }
}
