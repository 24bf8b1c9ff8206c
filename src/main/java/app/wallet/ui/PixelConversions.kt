package app.wallet.ui

import kotlin.math.roundToInt

/** Issue #22 (gap for app.collapsing's layouts): an offset in pixels, rounded to whole pixels. */
fun Float.toPixelInt(): Int = roundToInt()
