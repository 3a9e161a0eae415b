/*
 * Builds a bottom action-sheet list in which each row shows an item's title and reports the item's
 * action through onItemClickListener. Construction can append a cancel entry to the caller's list.
 * onBindViewHolder picks each row's background and the height of the spacer above it from the
 * row's position and the list size. The rows then read as one rounded block, with the cancel row
 * set apart. Clicks are throttled per view through lastClickTime.
 */
package cn.quatevo.yunnian.base.adapter

import android.content.Context
import android.view.View
import android.widget.Checkable

import androidx.core.content.ContextCompat

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.adapter.viewholders.ViewBindingViewHolder
import cn.quatevo.yunnian.bean.common.ems.IphoneSelectorAction
import cn.quatevo.yunnian.bean.common.req.IphoneSelectorReqDto
import cn.quatevo.yunnian.databinding.ItemBottomIphoneSelectorBinding
import cn.quatevo.yunnian.utils.DensityUtils
import cn.quatevo.yunnian.utils.lastClickTime

class BaseIphoneSelectorAdapter(
    context: Context,
    data: ArrayList<IphoneSelectorReqDto>,
    hasCancel: Boolean = true
) : RecyclerViewBindingAdapter<IphoneSelectorReqDto, ItemBottomIphoneSelectorBinding, ViewBindingViewHolder<ItemBottomIphoneSelectorBinding>>(
    context,
    data,
    ItemBottomIphoneSelectorBinding::inflate
) {

    init {
        //添加取消
        if (hasCancel) {
            // This adds to the list object the caller passed in, so the caller's list also gains
            // the cancel entry. Cancel is always the last item, which the position rules in
            // onBindViewHolder rely on.
            data.add(
                IphoneSelectorReqDto(
                    context.getString(R.string.cancel),
                    IphoneSelectorAction.ACTION_CANCEL
                )
            )
        }
    }

    var onItemClickListener: ((IphoneSelectorAction) -> Unit)? = null

    /**
     * These are spacer heights in pixels: 1dp separates rows within a group and 6dp sets the
     * cancel row apart.
     */
    private val dp1 = DensityUtils.dp2px(context, 1)
    private val dp6 = DensityUtils.dp2px(context, 6)

    /**
     * 是否存在取消
     */
    private var hasCancel = hasCancel

    override fun onBindViewHolder(
        binding: ItemBottomIphoneSelectorBinding,
        item: IphoneSelectorReqDto,
        position: Int
    ) {
        val text = binding.valueText

        // A lone row is fully rounded, whether or not it is the cancel entry.
        if (data.size == 1) {
            //只有一个,全部圆角显示
            text.background = ContextCompat.getDrawable(text.context, R.drawable.radius_10_aa_white_bg)
        } else if (data.size == 2) {
            //有两个，
            if (position == 0) {
                //如果有取消，单独列显示为全部圆角
                text.background = if (hasCancel) {
                    ContextCompat.getDrawable(text.context, R.drawable.radius_10_aa_white_bg)
                } else {
                    ContextCompat.getDrawable(text.context, R.drawable.radius_10_top_aa_white_bg)
                }
            } else {
                // With two rows and a cancel entry, row 0 is the only action and row 1 is cancel,
                // so both are fully rounded and 6dp apart. Without a cancel entry the two rows
                // form one block with top and bottom corners.
                if (hasCancel) {
                    //取消成组显示需要控制间距 6dp
                    binding.space.layoutParams = binding.space.layoutParams.apply {
                        height = dp6
                    }
                    text.background = ContextCompat.getDrawable(text.context, R.drawable.radius_10_aa_white_bg)
                } else {
                    text.background = ContextCompat.getDrawable(text.context, R.drawable.radius_10_bottom_aa_white_bg)
                }
            }
        } else {
            //超过两个需要分开显示
            binding.space.layoutParams = binding.space.layoutParams.apply {
                // For example, three actions plus cancel give size 4. Row 0 gets top corners and
                // no spacer, row 1 is plain with 1dp, and row 2 (size - 2) gets bottom corners
                // with 1dp. Row 3 is cancel, fully rounded with 6dp. Without cancel, size - 2 is a
                // plain middle row and the last row takes the bottom corners.
                height = when (position) {
                    0 -> {
                        text.background = ContextCompat.getDrawable(text.context, R.drawable.radius_10_top_aa_white_bg)
                        0
                    }
                    data.size - 2 -> {
                        if (hasCancel) {
                            text.background =
                                ContextCompat.getDrawable(text.context, R.drawable.radius_10_bottom_aa_white_bg)
                            dp1
                        }else{
                            text.background =
                                ContextCompat.getDrawable(text.context, R.drawable.aa_white_bg)
                            dp1
                        }

                    }
                    data.size - 1 -> {
                        if (hasCancel) {
                            text.background =
                                ContextCompat.getDrawable(text.context, R.drawable.radius_10_aa_white_bg)
                            dp6
                        } else {
                            text.background =
                                ContextCompat.getDrawable(text.context, R.drawable.radius_10_bottom_aa_white_bg)
                            dp1
                        }
                    }
                    else -> {
                        text.background = ContextCompat.getDrawable(text.context, R.drawable.aa_white_bg)
                        dp1
                    }
                }
            }
        }

        text.text = item.title
        text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                //注意，这里实现了防止重复点击功能，且点击间隔设置了1000毫秒，Checkable 控件不受此限制
                if (currentTimeMillis - text.lastClickTime > 1000 || text is Checkable) {
                    // The time is stamped before the listener runs, so any further tap within 1000
                    // ms of this one is ignored.
                    text.lastClickTime = currentTimeMillis
                    onItemClickListener?.invoke(item.action)


                }
            }
        })
    }

    override fun onCreateViewHolder(binding: ItemBottomIphoneSelectorBinding): ViewBindingViewHolder<ItemBottomIphoneSelectorBinding> {
        return ViewBindingViewHolder(binding)
    }
}
