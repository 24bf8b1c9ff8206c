package com.google.android.exoplayer2.trackselection

import android.content.Context

/** The app's merged display helper (notification list spacing). */
object DisplayUtils {
    /** [dp] in pixels on [context]'s screen, rounded. */
    @JvmStatic
    fun dpToPixel(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)
}
