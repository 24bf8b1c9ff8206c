package app.uikit

/** The shop theme's colours for product cards, resolved by the theme (theme.AnalyticsTracker). */
class ColorThemeHelper private constructor() {

    /** The theme's price colour, or [defaultColor]. */
    fun getPriceColor(defaultColor: Int): Int = theme.AnalyticsTracker.getInstance().getSalePagePriceDetailColor(defaultColor)

    /** The theme's colour of [key], or [defaultColor]. */
    fun getThemeColor(defaultColor: Int, colorRes: Int, key: String): Int =
        theme.AnalyticsTracker.getInstance().resolveColor(defaultColor)

    companion object {
        private val helper = ColorThemeHelper()

        @JvmStatic
        fun getInstance(): ColorThemeHelper = helper
    }
}
