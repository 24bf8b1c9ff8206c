package app.cms.helper

import android.content.Context
import kotlin.math.roundToInt

/** Converts [value] in dp to whole pixels for this context's screen density. */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density).roundToInt()
