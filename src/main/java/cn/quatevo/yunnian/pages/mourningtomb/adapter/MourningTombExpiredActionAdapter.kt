/*
 * Binds memorial actions to rows that show the actor's avatar, the action's icon, the actor's
 * nickname and a formatted action label. Rows are inflated through
 * ItemMourningTombExpiredActionBinding::inflate and wrapped in plain ViewBindingViewHolders. The
 * rows are display only: no click handling is attached.
 */
package cn.quatevo.yunnian.pages.mourningtomb.adapter

import android.content.Context
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.databinding.ItemMourningTombExpiredActionBinding
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import com.bumptech.glide.Glide
import java.util.ArrayList

class MourningTombExpiredActionAdapter(
    context: Context,
    data: ArrayList<MemorialActionRspDto>,
) : RecyclerViewBindingAdapter<
        MemorialActionRspDto,
        ItemMourningTombExpiredActionBinding,
        ViewBindingViewHolder<ItemMourningTombExpiredActionBinding>,
        >(
    context,
    data,
    ItemMourningTombExpiredActionBinding::inflate,
) {
    override fun onBindViewHolder(
        viewBinding: ItemMourningTombExpiredActionBinding,
        item: MemorialActionRspDto,
        position: Int
    ) {
        // Both images go through loadWithBaseUrl, so each URL field is resolved the same way
        // before Glide loads it into its own ImageView.
        Glide.with(context)
            .loadWithBaseUrl(item.avatarUrl)
            .into(viewBinding.avatarImage)
        Glide.with(context)
            .loadWithBaseUrl(item.iconUrl)
            .into(viewBinding.actionIconImage)
        // A null nickname falls back to the localized default string, so the text view never shows
        // empty text for a missing name.
        viewBinding.userNameText.text = item.nickname ?: getString(R.string.no_nickname_default)
        // actionName is passed as a format argument to the string resource, so the resource
        // template sets the wording around it.
        viewBinding.actionNameText.text = getString(R.string.mourning_tomb_expired_action_name, item.actionName)
    }

    override fun onCreateViewHolder(
        viewBinding: ItemMourningTombExpiredActionBinding
    ): ViewBindingViewHolder<ItemMourningTombExpiredActionBinding> {
        return ViewBindingViewHolder(viewBinding)
    }
}
