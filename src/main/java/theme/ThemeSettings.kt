package theme

import com.torlanix.cms.CmsContext

/**
 * The shop's theme colour codes, as the CMS theme colour info from the welcome data set them.
 */
object ThemeSettings {
    /** The sub theme colour code (e.g. "#F5A623"), or null when the shop sets none. */
    @JvmStatic
    fun getSubThemeColor(): String? = CmsContext.getInstance().getSetting("subThemeColor") as? String
}
