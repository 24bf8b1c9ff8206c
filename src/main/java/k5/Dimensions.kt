package k5

import android.util.DisplayMetrics
import android.util.TypedValue

/** This many dp in pixels for [metrics]. */
fun Float.dp(metrics: DisplayMetrics): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics).toInt()
