/*
 * Fills each banner page with its image, loaded through loadWithBaseUrl, and its title. Glide is
 * scoped to the image view itself. The layout id and the binding inflater go to the base banner
 * adapter, which supplies the binding passed to onBindView.
 */
package cn.quatevo.yunnian.pages.home.adapter

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.BannerViewBindingAdapter
import cn.quatevo.yunnian.bean.common.rsp.BannerRspDto
import cn.quatevo.yunnian.databinding.ItemMainBannerBinding
import cn.quatevo.yunnian.utils.loadWithBaseUrl
import com.bumptech.glide.Glide

class HomeBannerAdapter(data: MutableList<BannerRspDto>) :
    BannerViewBindingAdapter<BannerRspDto, ItemMainBannerBinding>(
        data = data,
        layoutId = R.layout.item_main_banner,
        inflate = ItemMainBannerBinding::inflate,
    ) {
    override fun onBindView(
        viewBinding: ItemMainBannerBinding,
        item: BannerRspDto,
        position: Int,
        size: Int,
    ) {
        Glide.with(viewBinding.bannerImage)
            .loadWithBaseUrl(item.imageUrl)
            .into(viewBinding.bannerImage)
        viewBinding.bannerTitle.text = item.title
    }
}
