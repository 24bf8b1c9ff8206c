package app.wallet.ui

import kotlin.math.roundToInt

/** An offset in pixels, rounded to whole pixels (for app.collapsing's layouts). */
fun Float.toPixelInt(): Int = roundToInt()
