/*
 * Measures an image view to fill the offered width, with a height that keeps the drawable's aspect
 * ratio. Normal ImageView measuring is used instead when there is no drawable, its size is
 * unknown, or the width is unspecified or zero. A new drawable requests layout so the height is
 * worked out again.
 */
package cn.quatevo.yunnian.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.roundToInt

class FixedWidthAspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        adjustViewBounds = true
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (
            drawable == null ||
            drawable.intrinsicWidth <= 0 ||
            drawable.intrinsicHeight <= 0 ||
            widthMode == MeasureSpec.UNSPECIFIED ||
            availableWidth <= 0
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The height spec is ignored here. For example, a width of 1080 and a 400×300 drawable
        // give 1080 × 300 / 400 = 810. A very flat image still gets at least 1px.
        val computedHeight =
            ((availableWidth.toFloat() * drawable.intrinsicHeight) / drawable.intrinsicWidth)
                .roundToInt()
                .coerceAtLeast(1)
        setMeasuredDimension(availableWidth, computedHeight)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        requestLayout()
    }
}
