/*
 * Binds memorial hall entries into cards for a two-column grid and sizes each card from the parent
 * width passed in. onCreateViewHolder sets the card width and the avatar height once for each
 * created view. onBindViewHolder fills the image and text and sets the side margins from the
 * column on every bind. Both cast the root's layout params to GridLayoutManager.LayoutParams, so
 * the adapter relies on a GridLayoutManager.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.user.rsp.MemorialHallRspDto
import cn.quatevo.yunnian.databinding.ItemMemorialHallBinding
import cn.quatevo.yunnian.utils.DensityUtils
import cn.quatevo.yunnian.utils.NumberShowUtils
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import com.bumptech.glide.Glide

class HomeMemorialHallAdapter(
    context: Context,
    data: ArrayList<MemorialHallRspDto>,
    parentWidth: Int
) :
    RecyclerViewBindingAdapter<MemorialHallRspDto, ItemMemorialHallBinding, ViewBindingViewHolder<ItemMemorialHallBinding>>(
        context, data, ItemMemorialHallBinding::inflate
    ) {

    /**
     * Two cards share the parent width minus a 6dp gap; for example, a parentWidth of 1080px with
     * 6dp equal to 18px gives (1080 - 18) / 2 = 531px per card.
     */
    private val itemViewWidth = (parentWidth - DensityUtils.dp2px(context, 6)) / 2
    /**
     * Half of the 6dp gap goes on the inner side of each card, so the two cards together leave the
     * full gap.
     */
    private val marginPx = DensityUtils.dp2px(context, 3)

    override fun onBindViewHolder(
        viewBinding: ItemMemorialHallBinding,
        item: MemorialHallRspDto,
        position: Int
    ) {
        Glide.with(context)
            .loadWithBaseUrl(item.deceasedAvatar)
            .placeholder(android.R.color.darker_gray)
            .into(viewBinding.avatarImage)
        viewBinding.viewsText.text = NumberShowUtils.getNumberWithUnit(item.visitCount)
        viewBinding.tributeText.text = NumberShowUtils.getNumberWithUnit(item.tributeCount)
        viewBinding.nameText.text = item.deceasedName
        viewBinding.levelText.text = item.hallLevel.toString()

        // 2列，左、右、左、右、左、右
        val lp = (viewBinding.root.layoutParams as GridLayoutManager.LayoutParams)
        // Even positions form the left column and take the gap on their end side, while odd
        // positions form the right column; this assumes two spans and one span per item. Both
        // margins are set on each bind because a recycled view may still carry the other column's
        // values.
        if (position % 2 == 0) {
            lp.marginStart = 0
            lp.marginEnd = marginPx
        } else {
            lp.marginStart = marginPx
            lp.marginEnd = 0
        }
        // Assigning the params back requests a new layout so the margin change takes effect.
        viewBinding.root.layoutParams = lp
    }

    override fun onCreateViewHolder(viewBinding: ItemMemorialHallBinding): ViewBindingViewHolder<ItemMemorialHallBinding> {
        // 根据父布局的宽度，均分2份
        val lp = (viewBinding.root.layoutParams as GridLayoutManager.LayoutParams)
        lp.width = itemViewWidth
        viewBinding.root.layoutParams = lp

        // imageView 的高度根据 宽度的调整按照 0.75 比例自适应
        val imgLp =
            (viewBinding.avatarImage.layoutParams as ConstraintLayout.LayoutParams)
        // For example, a card 531px wide gives an avatar (531 * 0.75).toInt() = 398px tall.
        imgLp.height = (itemViewWidth * 0.75).toInt()
        viewBinding.avatarImage.layoutParams = imgLp

        return ViewBindingViewHolder(viewBinding)
    }
}
