/*
 * A home page with two tabs, family tree and family rules, shown in a ViewPager2 with a tab strip
 * above it. initView first builds the child fragment list, then the pager, then the indicator.
 * This order is required because the pager adapter and its offscreen limit read the lateinit
 * fragmentList. The pager forwards its scroll and selection events to the indicator, and tapping a
 * title moves the pager, so both stay in step. The order of tabs must match the order of
 * fragmentList: index 0 is the tree and index 1 is the rules.
 */
package cn.quatevo.yunnian.pages.home.fragments.family

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.ViewPager2FragmentAdapter
import cn.quatevo.yunnian.databinding.FragmentFamilyRulesHomeBinding
import cn.quatevo.yunnian.pages.home.fragments.MainBaseFragment
import cn.quatevo.yunnian.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * <p>
 * 家规
 */

class FamilyRuleHomeFragment : MainBaseFragment<FragmentFamilyRulesHomeBinding>(FragmentFamilyRulesHomeBinding::inflate) {
    //子页面
    private lateinit var fragmentList: ArrayList<Fragment>

    //TAB 标题
    private val tabs: List<String> by lazy {
        // Lazy because getString needs an attached fragment; the first read comes from getCount
        // once the navigator is set up.
        listOf(
            getString(R.string.family_tree),
            getString(R.string.family_rules)
        )
    }
    override fun initView() {
        //初始化fragment
        fragmentList = arrayListOf(
            FamilyTreeHomeFragment.newInstance(),
            FamilyRuleShowFragment.newInstance()
        )
        //初始化ViewPage
        initViewPager()
        //初始化指示器
        initIndicator()
    }

    private fun initViewPager() {
        viewBinding.pager.adapter = ViewPager2FragmentAdapter(childFragmentManager, lifecycle, fragmentList)
        // With two pages the limit is 2, so both fragments stay created and neither is rebuilt
        // when the user swipes.
        viewBinding.pager.offscreenPageLimit = fragmentList.size
        //绑定指示器和ViewPage页面滑动事件
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each pager callback is passed straight to the indicator so its line and title
            // colours follow the swipe.
            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                viewBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                viewBinding.indicator.onPageSelected(position)
            }
        })
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(requireContext()).apply {
            // Adjust mode spreads the two titles evenly across the full width instead of letting
            // them scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabs.size
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed lineWidth rather than at the
                        // title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        // Values are in dp and converted per screen; at density 3, 24 dp becomes
                        // 72 px.
                        lineWidth = dp2px(24F)
                        lineHeight = dp2px(3F)
                        roundRadius = dp2px(2F)
                        setColors(getColor(R.color.colorAccent))
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    return SimplePagerTitleView(context).apply {
                        text = tabs[index]
                        textSize = 15F
                        normalColor = getColor(R.color.text_gray)
                        selectedColor = getColor(R.color.colorAccent)
                        // Each title captures its own index and smooth-scrolls the pager; the
                        // pager's onPageSelected then updates the indicator.
                        setOnClickListener { view: View? -> viewBinding.pager.setCurrentItem(index, true) }
                    }
                }
            }
        }
        viewBinding.indicator.navigator = commonNavigator
    }

    override fun initClick() {
    }

    /**
     * Returns Float because the indicator's size properties take floats.
     */
    private fun dp2px(dp: Float): Float {
        return DensityUtils.dp2px(requireContext(), dp)
    }

}
