package cmscolor

/** The shop's CMS colours for Compose chips (theme.AnalyticsTracker's theme colour, or a colour by its CMS key). */
class AnalyticsTracker private constructor() {
    /** The shop's theme colour, or null when it sets none. */
    fun regularRedColor(): Int? = theme.AnalyticsTracker.getInstance().resolveColor(0).takeIf { it != 0 }

    companion object {
        val instance = AnalyticsTracker()
    }

    /** The shop's colour for [key] when it sets one, else the colour of the resource [defaultColorRes]. */
    fun getColor(defaultColorRes: Int, key: String): Int =
        theme.ThemeColorHelper.getInstance().getColor(com.torlanix.cms.CmsContext.getInstance().getSetting(key) as? String, defaultColorRes)
}
