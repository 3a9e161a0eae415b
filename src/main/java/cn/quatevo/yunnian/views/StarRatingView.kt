/*
 * Horizontal row of identical star icons whose count and size come from XML attributes or setters.
 * Every change removes all children and rebuilds the whole row, with a 2dp start margin before
 * each star after the first.
 */
package cn.quatevo.yunnian.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import cn.quatevo.yunnian.R

class StarRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var starCount: Int = 0
    private var starSizePx: Int = dp2Px(16)
    
    init {
        orientation = HORIZONTAL;
        // 解析自定义属性
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView)
            starCount = typedArray.getInt(R.styleable.StarRatingView_starCount, 0)
            starSizePx = typedArray.getDimensionPixelSize(R.styleable.StarRatingView_starSize, dp2Px(16))
            typedArray.recycle()
        }
        // Builds the first row. Without attributes the count stays 0, so the row is empty.
        setStarCount(starCount)
    }

    /**
     * 设置星标数量
     */
    fun setStarCount(count: Int) {
        starCount = count
        removeAllViews() // 清空原有星标

        // A count of zero or less gives an empty range, which leaves the row empty.
        for (i in 0 until count) {
            val starView = ImageView(context).apply {
                // 设置LayoutParams
                layoutParams = LayoutParams(starSizePx, starSizePx).apply {
                    if (i > 0) {
                        marginStart = dp2Px(2) // 星标间距
                    }
                }
                setImageResource(R.drawable.ic_star) // 星标图标
            }
            addView(starView)
        }
    }

    /**
     * 设置星标大小（单位：dp）
     */
    fun setStarSizeDp(sizeDp: Int) {
        starSizePx = dp2Px(sizeDp)
        // The stars are rebuilt because each star's LayoutParams took the old size when it was
        // created.
        setStarCount(starCount) // 重新创建星标
    }

    /**
     * dp转px
     */
    private fun dp2Px(dp: Int): Int {
        // This rounds half up for positive sizes. For example, at density 2.75, 16dp gives 44.0 +
        // 0.5 = 44.5, which becomes 44px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
