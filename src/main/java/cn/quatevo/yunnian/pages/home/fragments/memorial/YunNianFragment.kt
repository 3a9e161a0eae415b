/*
 * Hosts three memorial hall tabs (public, family and friend), each a HallTabFragment in a
 * ViewPager2, with a tab strip above them. The order of tabs sets both the titles and the
 * fragments, so index i in the pager matches title i in the indicator. The indicator follows the
 * pager through forwarded page-change events, and tapping a title moves the pager.
 */
package cn.quatevo.yunnian.pages.home.fragments.memorial

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.ViewPager2FragmentAdapter
import cn.quatevo.yunnian.bean.common.ems.HallTypeEnums
import cn.quatevo.yunnian.databinding.FragmentYunNianGuanBinding
import cn.quatevo.yunnian.pages.home.fragments.MainBaseFragment
import cn.quatevo.yunnian.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class YunNianFragment : MainBaseFragment<FragmentYunNianGuanBinding>(FragmentYunNianGuanBinding::inflate) {

    /**
     * Lazy because getString needs the fragment to be attached; it is first read when initView
     * runs.
     */
    private val tabs: List<Pair<String, HallTypeEnums>> by lazy {
        listOf(
            getString(R.string.memorial_hall_public) to HallTypeEnums.PUBLIC,
            getString(R.string.memorial_hall_family) to HallTypeEnums.FAMILY,
            getString(R.string.memorial_hall_friend) to HallTypeEnums.FRIEND,
        )
    }

    private val fragments: List<Fragment> by lazy {
        // Built once per YunNianFragment in the same order as tabs, so each pager position maps to
        // its hall type.
        tabs.map { HallTabFragment.newInstance(it.second) }.toMutableList()
    }

    private fun dp2px(dp: Float) = DensityUtils.dp2px(requireContext(), dp)

    private fun initIndicator() {
        val navigator = CommonNavigator(requireContext())
        // Adjust mode makes the three titles share the strip's width instead of scrolling.
        navigator.setAdjustMode(true)
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 24dp lineWidth, whatever the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = dp2px(24f)
                indicator.lineHeight = dp2px(3f)
                indicator.roundRadius = dp2px(2f)
                indicator.setColors(getColor(R.color.main))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = tabs[index].first
                titleView.textSize = 15f
                titleView.normalColor = getColor(R.color.text_normal)
                titleView.selectedColor = getColor(R.color.main)
                titleView.setOnClickListener {
                    // Only the pager is moved here; the indicator updates through the page-change
                    // callback registered in initViewPager.
                    viewBinding.pager.setCurrentItem(index, true)
                }
                return titleView
            }

        }
        viewBinding.indicator.setNavigator(navigator)
    }

    private fun initViewPager() {
        viewBinding.pager.adapter = ViewPager2FragmentAdapter(childFragmentManager, lifecycle, fragments)
        // With the limit equal to the tab count, all three pages stay created, so each tab loads
        // once and keeps its list when the user switches away.
        viewBinding.pager.offscreenPageLimit = fragments.size
        // The indicator is not bound to the ViewPager2, so every scroll state, offset and
        // selection is passed to it here.
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                viewBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                viewBinding.indicator.onPageSelected(position)
            }
        })
    }

    override fun initView() {
        // The pager is set up first, which also creates the fragments list before the indicator
        // reads tabs for its titles.
        initViewPager()
        initIndicator()
    }

    override fun initClick() {

    }

}
