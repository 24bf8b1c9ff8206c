package config

import android.graphics.Color

/** The shop's theme colours for Compose screens. */
object AnalyticsTracker {
    class Theme(val primary: Int, val onPrimary: Int)

    fun theme() = Theme(Color.parseColor("#FF5353"), Color.WHITE)
}
