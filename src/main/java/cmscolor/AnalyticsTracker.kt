package cmscolor

/** The shop's CMS colours for Compose chips (theme.AnalyticsTracker's theme colour). */
class AnalyticsTracker private constructor() {
    /** The shop's theme colour, or null when it sets none. */
    fun regularRedColor(): Int? = theme.AnalyticsTracker.getInstance().resolveColor(0).takeIf { it != 0 }

    companion object {
        val instance = AnalyticsTracker()
    }

    /**
     * The shop's colour for [key] (the theme colour when the shop sets one), else the colour of
     * the resource [defaultColorRes].
     */
    fun getColor(defaultColorRes: Int, key: String): Int =
        theme.AnalyticsTracker.getInstance().resolveColor(app.callbacks.AppContextHolder.context.getColor(defaultColorRes))
}
