/*
 * Converts dp to pixels using the display's density, and reads the system's navigation-bar height.
 * The Int overloads round to the nearest pixel.
 */
package cn.quatevo.yunnian.utils

import android.content.Context
import android.util.TypedValue

/**
 * dp to px conversions and the navigation bar's height.
 */
object DensityUtils {

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun dpToPx(context: Context, dp: Int): Int = dpToPxInt(context, dp)

    /**
     * Adding 0.5 before truncating rounds the value: 10 dp at density 2.75 is 27.5 px, which
     * becomes 28.
     */
    fun dpToPxInt(context: Context, dp: Int): Int = (dpToPx(context, dp.toFloat()) + 0.5f).toInt()

    fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp)

    fun dp2px(context: Context, dp: Int): Int = dpToPxInt(context, dp)

    fun getNavigationBarHeight(context: Context): Int {
        // Returns 0 when the system defines no dimension by that name.
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
