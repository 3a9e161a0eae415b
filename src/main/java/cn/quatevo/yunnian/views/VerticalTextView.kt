/*
 * Draws a TextView's text as one top-to-bottom column, one character per row, and swaps common
 * brackets for their vertical presentation forms. Measuring and drawing use the same row height
 * from the font metrics and the same character mapping. So the measured width fits the widest
 * mapped character, and the height fits every row. The text colour is copied into the paint when
 * drawing and whenever it is set.
 */
package cn.quatevo.yunnian.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil
import kotlin.math.max

class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private fun getTextStr(): String {
        return text?.toString().orEmpty()
    }

    private fun toVerticalChar(char: Char): String = when (char) {
        '（', '(' -> "︵"
        '）', ')' -> "︶"
        '【', '[' -> "︻"
        '】', ']' -> "︼"
        '《' -> "︽"
        '》' -> "︾"
        '「' -> "﹁"
        '」' -> "﹂"
        '『' -> "﹃"
        '』' -> "﹄"
        else -> char.toString()
    }

    /**
     * This replaces TextView's own drawing entirely. Only the left and top padding position the
     * column.
     */
    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        val fontMetrics = paint.fontMetrics
        val lineHeight = fontMetrics.descent - fontMetrics.ascent
        // The ascent is negative, so subtracting it puts the first baseline far enough down for
        // the glyph's top to meet paddingTop.
        var y = paddingTop - fontMetrics.ascent
        val x = paddingLeft.toFloat()

        getTextStr().forEach { char ->
            canvas.drawText(toVerticalChar(char), x, y, paint)
            y += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fontMetrics = paint.fontMetrics
        val lineHeight = ceil(fontMetrics.descent - fontMetrics.ascent).toInt()
        // The fold starts from the first character's width. Empty text gives a width of 0.
        val maxCharWidth = getTextStr()
            .takeIf(String::isNotEmpty)
            ?.let { text ->
                text.fold(paint.measureText(toVerticalChar(text[0]))) { acc, char ->
                    max(acc, paint.measureText(toVerticalChar(char)))
                }
            }
            ?: 0f

        val desiredWidth = ceil(maxCharWidth).toInt() + paddingLeft + paddingRight
        // For example, a row height of 40, five characters and 8px top and bottom padding give 8 +
        // 8 + 200 = 216.
        val desiredHeight = paddingTop + paddingBottom + (lineHeight * getTextStr().length)

        // resolveSize keeps an exact size from the parent and caps the desired size at an at-most
        // limit.
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec),
        )
    }

    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)
        paint.color = currentTextColor
        invalidate()
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        paint.color = currentTextColor
        invalidate()
    }
}
