package app.uikit

/** The shop theme's colours for product cards: the price by the theme (theme.AnalyticsTracker), others by their CMS key. */
class ColorThemeHelper private constructor() {

    /** The theme's price colour, or [defaultColor]. */
    fun getPriceColor(defaultColor: Int): Int = theme.AnalyticsTracker.getInstance().getSalePagePriceDetailColor(defaultColor)

    /** The theme's colour of [key], or the colour resource [colorRes] ([defaultColor]). */
    fun getThemeColor(defaultColor: Int, colorRes: Int, key: String): Int =
        theme.ThemeColorHelper.getInstance().getColor(com.torlanix.cms.CmsContext.getInstance().getSetting(key) as? String, colorRes)

    companion object {
        private val helper = ColorThemeHelper()

        @JvmStatic
        fun getInstance(): ColorThemeHelper = helper
    }
}
