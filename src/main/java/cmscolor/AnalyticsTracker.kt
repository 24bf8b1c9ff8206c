package cmscolor

/** The shop's CMS colours for Compose chips (theme.AnalyticsTracker's theme colour). */
class AnalyticsTracker private constructor() {
    /** The shop's theme colour, or null when it sets none. */
    fun regularRedColor(): Int? = theme.AnalyticsTracker.getInstance().resolveColor(0).takeIf { it != 0 }

    companion object {
        val instance = AnalyticsTracker()
    }
}
