package themecolors

/** The shop theme's text colours for selected and normal rows: no shop theme here, so the defaults given. */
class AnalyticsTracker private constructor() {
    fun getSelectedColor(default: Int): Int = default
    fun getNormalColor(default: Int): Int = default

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance(): AnalyticsTracker = instance
    }
}
