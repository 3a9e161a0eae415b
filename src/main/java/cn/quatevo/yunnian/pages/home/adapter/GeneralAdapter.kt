/*
 * Binds general list rows made of an icon, a title, a description and a divider. Each text comes
 * from its string when that is non-empty, and from a resource id otherwise. The icon is loaded
 * from iconUrl when one is present, or else from iconRes with memory and disk caching turned off,
 * and is tinted when a colour is given. A tap goes to the listener set through
 * setOnItemClickListener or, when none is set, to LinkTypeEnums.jumpToPage with the item.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.user.rsp.GeneralItemRspDto
import cn.quatevo.yunnian.databinding.ItemLeftIconTextRightDescBinding
import cn.quatevo.yunnian.utils.setSingleClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GeneralAdapter(context: Context, data: ArrayList<GeneralItemRspDto>) :
        RecyclerViewBindingAdapter<GeneralItemRspDto, ItemLeftIconTextRightDescBinding, ViewBindingViewHolder<ItemLeftIconTextRightDescBinding>>(
                context, data, ItemLeftIconTextRightDescBinding::inflate) {
    override fun onCreateViewHolder(viewBinding: ItemLeftIconTextRightDescBinding): ViewBindingViewHolder<ItemLeftIconTextRightDescBinding> {
        return ViewBindingViewHolder(viewBinding)
    }

    /**
     * Private, so callers change it only through the setter; passing null brings back the default
     * page jump.
     */
    private var onItemClickListener: ((data: GeneralItemRspDto, position: Int) -> Unit)? = null
    fun setOnItemClickListener(listener: ((data: GeneralItemRspDto, position: Int) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun onBindViewHolder(viewBinding: ItemLeftIconTextRightDescBinding, item: GeneralItemRspDto, position: Int) {
        if (item.iconUrl.isNullOrEmpty()) {
            Glide.with(context)
                    .load(item.iconRes)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewBinding.leftIcon)
        } else {
            Glide.with(context)
                    .load(item.iconUrl)
                    .into(viewBinding.leftIcon)
        }
        item.iconColor?.let {
            // iconColor is treated as a colour resource id and resolved through ContextCompat
            // before it is wrapped as a tint.
            viewBinding.leftIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it))
        }
        viewBinding.run {
            // 没有文字时使用资源文字
            titleText.text = if (item.titleStr.isNullOrEmpty() && item.titleRes != null) getString(item.titleRes!!) else item.titleStr
            descText.text = if (item.descStr.isNullOrEmpty() && item.descRes != null) getString(item.descRes!!) else item.descStr
            // Hides the divider on the last row: with 5 items, position 4 meets 4 >= 4.
            divider.visibility = if (position >= itemCount - 1) View.GONE else View.VISIBLE
            root.setSingleClickListener {
                // When onItemClickListener is null, the safe call yields null and the elvis falls
                // through to jumpToPage; a set listener returns Unit, so the jump is skipped.
                onItemClickListener?.invoke(item, position) ?: LinkTypeEnums.jumpToPage(this@GeneralAdapter.context, item)
            }
        }
    }

}
