/*
 * Fills each article row: a cover image loaded through Glide's loadWithBaseUrl extension with
 * centre crop and rounded corners, the title and subtitle, and a one-line description built by
 * buildArticleDesc. The same placeholder drawable shows while the image loads, when it fails and
 * when coverImg is null. The base adapter inflates rows from ItemHomeArticleBinding, and
 * onCreateViewHolder only wraps that binding. Row taps reach the caller only through
 * onItemClickListener.
 */
package cn.quatevo.yunnian.pages.home.adapter

import android.content.Context
import cn.quatevo.yunnian.base.adapter.RecyclerViewBindingAdapter
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.common.rsp.ArticleRspDto
import cn.quatevo.yunnian.databinding.ItemHomeArticleBinding
import cn.quatevo.yunnian.utils.CalendarUtils
import cn.quatevo.yunnian.utils.NumberShowUtils
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import cn.quatevo.yunnian.utils.setSingleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import cn.quatevo.yunnian.R

/**
 *
 * 首页文章列表适配器
 */
class HomeArticleAdapter(context: Context, data: ArrayList<ArticleRspDto>) :
    RecyclerViewBindingAdapter<ArticleRspDto, ItemHomeArticleBinding, ViewBindingViewHolder<ItemHomeArticleBinding>>(
        context,
        data,
        ItemHomeArticleBinding::inflate,
    ) {
    /**
     * Optional, so when it is null a tap does nothing. The position passed is the one from the
     * last bind of that row.
     */
    var onItemClickListener: ((item: ArticleRspDto, position: Int) -> Unit)? = null

    // 使用 Glide 加载封面图片
    override fun onBindViewHolder(
        viewBinding: ItemHomeArticleBinding,
        item: ArticleRspDto,
        position: Int,
    ) {
        // 使用 Glide 加载图片
        Glide.with(context)
            .loadWithBaseUrl(item.coverImg)
            .placeholder(R.drawable.ps_image_placeholder)
            .error(R.drawable.ps_image_placeholder)
            .fallback(R.drawable.ps_image_placeholder)
            .transform(CenterCrop(), RoundedCorners(10))
            .into(viewBinding.coverImage)
        // Null title and subtitle become empty strings, so a recycled row never keeps the previous
        // article's text.
        viewBinding.titleText.text = item.title ?: ""
        viewBinding.subTitleText.text = item.subTitle ?: ""
        viewBinding.descText.text = buildArticleDesc(item)

        // 设置点击事件
        viewBinding.root.setSingleClickListener {
            // The listener is read when the tap happens, not when the row is bound, so a listener
            // set after binding still applies.
            onItemClickListener?.invoke(item, position)
        }
    }

    /**
     * Collects only the parts that exist and joins them. With author "Li", a date and a read
     * count, the result is "Li · date · count阅读". With a blank author and no times, it is just the
     * read-count part, because that part is always added.
     */
    private fun buildArticleDesc(item: ArticleRspDto): String {
        val parts = mutableListOf<String>()

        if (!item.author.isNullOrBlank()) {
            parts.add(item.author)
        }

        // publishTime wins over createTime. If both are null, the date part is left out.
        val publishTime = item.publishTime ?: item.createTime
        if (publishTime != null) {
            parts.add(CalendarUtils.formatDate(publishTime))
        }

        parts.add("${NumberShowUtils.getNumberWithUnit(item.readCount ?: 0L)}阅读")
        return parts.joinToString(" · ")
    }

    override fun onCreateViewHolder(viewBinding: ItemHomeArticleBinding): ViewBindingViewHolder<ItemHomeArticleBinding> =
        ViewBindingViewHolder(viewBinding)
}
