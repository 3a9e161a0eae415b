package com.belveto.updateapp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belveto.updateapp.R

/**
 * A button whose background fills from left to right with the download progress.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var radius: Float

    var max: Int = 100
        set(value) {
            field = value.coerceAtLeast(1)
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton, defStyleAttr, 0)
        bgPaint.color = typedArray.getColor(
            R.styleable.ProgressButton_backgroundColor,
            ContextCompat.getColor(context, R.color.download_btn_bg_color)
        )
        progressPaint.color = typedArray.getColor(
            R.styleable.ProgressButton_progressColor,
            ContextCompat.getColor(context, R.color.download_btn_color)
        )
        radius = typedArray.getDimension(R.styleable.ProgressButton_android_radius, 0f)
        max = typedArray.getInt(R.styleable.ProgressButton_maxValue, 100)
        progress = typedArray.getInt(R.styleable.ProgressButton_value, 0)
        typedArray.recycle()
        gravity = Gravity.CENTER
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        if (progress > 0) {
            canvas.save()
            canvas.clipRect(0f, 0f, width * progress / max.toFloat(), height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}
