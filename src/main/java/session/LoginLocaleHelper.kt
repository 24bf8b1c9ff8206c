package session

import android.content.Context
import android.webkit.CookieManager

/**
 * Holds the login cookie that native requests to the shop's own host send, so they share the
 * session the web login left in the WebView cookie store.
 */
object LoginLocaleHelper {

    /** The cookie header value last loaded; empty until [loadCookie] has been stored here. */
    @JvmField
    var cookie: String = ""

    /** Reads the cookies the WebView store holds for the shop's web host; empty when there are none. */
    @JvmStatic
    fun loadCookie(context: Context): String {
        return CookieManager.getInstance().getCookie(config.AppConfig.getWebHost()) ?: ""
    }

    /** Stores cookie [name]=[value] for [url] in the WebView cookie store, for [domain]. */
    @JvmStatic
    fun setCookie(url: String, name: String, value: String?, domain: String?) {
        CookieManager.getInstance().setCookie(url, "$name=${value.orEmpty()}" + (domain?.let { "; domain=$it" } ?: ""))
    }
}
