package util

import android.util.DisplayMetrics
import android.util.TypedValue

/** Unit conversions for view sizes. */
object DimensionUtils {
    /** [dp] density-independent pixels as whole pixels of the screen [metrics] describes. */
    @JvmStatic
    fun dpToPx(dp: Float, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()

    /** The same for a whole number of [dp] (the cart's buy-extra card). */
    @JvmStatic
    fun dpToPx(dp: Int, metrics: DisplayMetrics): Int = dpToPx(dp.toFloat(), metrics)

    /** Same as [dpToPx] (the chip rows' name for it). */
    @JvmStatic
    fun toPx(dp: Float, metrics: DisplayMetrics): Int = dpToPx(dp, metrics)
}
