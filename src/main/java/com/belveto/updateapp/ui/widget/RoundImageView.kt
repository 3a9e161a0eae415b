package com.belveto.updateapp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belveto.updateapp.R

/**
 * An ImageView with rounded corners: android:radius for all four, or android:topLeftRadius …
 * android:bottomRightRadius each.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()
    private val radii = FloatArray(8)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0)
        val radius = typedArray.getDimension(R.styleable.RoundImageView_android_radius, 0f)
        setRadius(
            typedArray.getDimension(R.styleable.RoundImageView_android_topLeftRadius, radius),
            typedArray.getDimension(R.styleable.RoundImageView_android_topRightRadius, radius),
            typedArray.getDimension(R.styleable.RoundImageView_android_bottomRightRadius, radius),
            typedArray.getDimension(R.styleable.RoundImageView_android_bottomLeftRadius, radius)
        )
        typedArray.recycle()
    }

    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        floatArrayOf(topLeft, topRight, bottomRight, bottomLeft).forEachIndexed { i, cornerRadius ->
            radii[i * 2] = cornerRadius
            radii[i * 2 + 1] = cornerRadius
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (radii.all { it == 0f }) {
            super.onDraw(canvas)
            return
        }
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
