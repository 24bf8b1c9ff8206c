package app.util

import android.net.Uri
import app.shopconfig.AppConfig

/**
 * Tells links the app opens itself from links for other apps.
 */
object UrlUtils {

    /**
     * True for a link the app opens itself: one in the app's own scheme, or an http(s) link on the
     * shop's web domain. Null or unparsable links are not app links.
     */
    @JvmStatic
    fun isAppUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme ?: return false
        if (AppConfig.isCustomScheme(scheme)) return true
        if (!scheme.equals("http", true) && !scheme.equals("https", true)) return false
        return uri.host.equals(AppConfig.getShopDomain(), ignoreCase = true)
    }

    /** [isAppUrl] under the name the pop-up ad's listener (dratera.DialogButtonClickListener) uses. */
    @JvmStatic
    fun isInternalUrl(url: String?): Boolean = isAppUrl(url)
}
