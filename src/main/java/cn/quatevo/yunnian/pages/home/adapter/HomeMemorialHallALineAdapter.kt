/*
 * Fills each memorial-hall row: the deceased's avatar, cropped with a 100px corner radius and with
 * one placeholder for loading, error and null, the hall name with a default, a creator line, the
 * visit count formatted by NumberShowUtils, and stars from hallLevel, which defaults to 0. Tapping
 * a row opens WebActivity on the hall's detail page, which is built from its id. There is no
 * listener for the caller.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.bean.user.rsp.MemorialHallRspDto
import cn.quatevo.yunnian.databinding.ItemMemorialHallListBinding
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.NumberShowUtils
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import cn.quatevo.yunnian.utils.setSingleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 首页纪念馆列表项适配器
 *
 * 此适配器用于在首页展示纪念馆信息。
 * 每个列表项包含纪念馆头像、名称、创建者信息、浏览量和纪念馆等级等信息。
 *
 * @param context 上下文对象
 * @param data 纪念馆数据列表
 */
class HomeMemorialHallALineAdapter(context: Context, data: ArrayList<MemorialHallRspDto>) :
    RecyclerViewBindingAdapter<MemorialHallRspDto, ItemMemorialHallListBinding, ViewBindingViewHolder<ItemMemorialHallListBinding>>(
        context,
        data,
        ItemMemorialHallListBinding::inflate,
    ) {

    /**
     * 绑定ViewHolder，并设置纪念馆数据和事件监听器
     *
     * @param viewBinding 视图绑定对象，用于访问列表项的所有视图元素
     * @param item 当前项的纪念馆数据
     * @param position 当前项的位置索引
     */
    override fun onBindViewHolder(
        viewBinding: ItemMemorialHallListBinding,
        item: MemorialHallRspDto,
        position: Int,
    ) {
        // 使用 Glide 加载逝者头像，添加圆角变换
        Glide.with(context)
            .loadWithBaseUrl(item.deceasedAvatar)
            .placeholder(R.drawable.memorial_hall_avatar_placeholder)
            .error(R.drawable.memorial_hall_avatar_placeholder)
            .fallback(R.drawable.memorial_hall_avatar_placeholder)
            .transform(CenterCrop(), RoundedCorners(100))
            .into(viewBinding.coverImage)

        // 设置纪念馆名称
        viewBinding.hallNameText.text = item.hallName ?: "未命名纪念馆"

        // 构建并设置创建者信息
        val authorText = buildString {
            // isNullOrEmpty means a whitespace-only selfTitle is still appended. For example,
            // selfTitle "X" with a null creatorName gives "X 未知 建", and no selfTitle with
            // creatorName "Wang" gives "Wang 建".
            if (!item.selfTitle.isNullOrEmpty()) {
                append(item.selfTitle)
                append(" ")
            }
            append(item.creatorName ?: "未知")
            append(" 建")
        }
        viewBinding.creatorText.text = authorText

        // 显示浏览量信息，使用数字单位格式化显示
        viewBinding.viewsText.text = NumberShowUtils.getNumberWithUnit(item.visitCount ?: 0)

        // 设置纪念馆等级星级评分
        viewBinding.ratingView.setStarCount(item.hallLevel ?: 0)

        // Each bind replaces the row's listener, so a recycled row opens the hall it currently
        // shows.
        viewBinding.root.setSingleClickListener {
            // The mini-program detail path with the hall id goes to LinkTypeEnums.buildJumpUrl,
            // and the URL it returns is loaded by WebActivity.
            WebActivity.start(
                context, LinkTypeEnums.buildJumpUrl("/pages/memorialDetail/memorialDetail?id=${item.id}")
            )
        }
    }

    /**
     * 创建ViewHolder实例
     *
     * @param viewBinding 视图绑定对象，用于ViewHolder的构造和列表项的视图元素访问
     * @return 返回创建的ViewHolder实例
     */
    override fun onCreateViewHolder(viewBinding: ItemMemorialHallListBinding): ViewBindingViewHolder<ItemMemorialHallListBinding> {
        return ViewBindingViewHolder(viewBinding)
    }
}
