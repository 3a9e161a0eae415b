/*
 * Binds visit records to rows that show each visitor's avatar and nickname. The base adapter
 * inflates rows from ItemMourningTombAvatarNicknameBinding, and onCreateViewHolder wraps them
 * without extra setup. The rows have no click handling.
 */
package cn.quatevo.yunnian.pages.mourningtomb.adapter

import android.content.Context
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.databinding.ItemMourningTombAvatarNicknameBinding
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.VisitRecordRspDto
import com.bumptech.glide.Glide
import java.util.ArrayList

class VisitRecordAdapter(
    context: Context,
    data: ArrayList<VisitRecordRspDto>,
) : RecyclerViewBindingAdapter<
        VisitRecordRspDto,
        ItemMourningTombAvatarNicknameBinding,
        ViewBindingViewHolder<ItemMourningTombAvatarNicknameBinding>,
        >(
    context,
    data,
    ItemMourningTombAvatarNicknameBinding::inflate,
) {
    override fun onBindViewHolder(
        viewBinding: ItemMourningTombAvatarNicknameBinding,
        item: VisitRecordRspDto,
        position: Int
    ) {

        // Unlike the other adapters here, this one uses plain load. The avatarUrl is handed to
        // Glide as stored, with no base-URL handling.
        Glide.with(context)
            .load(item.avatarUrl)
            .into(viewBinding.avatarImage)
        // The nickname is assigned as given, with no default text.
        viewBinding.nicknameText.text = item.nickname
    }

    override fun onCreateViewHolder(
        viewBinding: ItemMourningTombAvatarNicknameBinding
    ): ViewBindingViewHolder<ItemMourningTombAvatarNicknameBinding> {
        return ViewBindingViewHolder(viewBinding)
    }
}
