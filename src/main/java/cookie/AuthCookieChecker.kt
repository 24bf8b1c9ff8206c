/*
 * Checks whether the WebView cookie store holds an "auth" cookie for a URL whose value equals the
 * authToken set on this object. It returns false while authToken is null or when no cookies exist
 * for the URL.
 */
package cookie

import android.webkit.CookieManager
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class AuthCookieChecker {

    var authToken: String? = null

    private val cookieManager: CookieManager? = CookieManager.getInstance()

    fun hasAuthCookie(url: String): Boolean {
        val auth = authToken
        if (auth == null) return false

        val cookies = cookieManager?.getCookie(url) ?: return false

        cookies
            .split(";")
            .forEach {
            // Each ";"-separated piece must match whole, and the lazy key stops at the first "=".
            // So "a=b=c" gives key "a" and value "b=c". After spaces are stripped, " Auth=ABC"
            // matches the token "abc" because the compare ignores case.
            val matcher = Regex("(?<key>.*?)=(?<value>.*?)").toPattern().matcher(it)

            val isMatches = matcher.matches()
            if (!isMatches) return@forEach
            val key = matcher.group("key")?.replace(" ", "")
            val value = matcher.group("value")?.replace(" ", "")

            if (isMatches && key.equals("auth", true)
                && value.equals(auth, true)
            ) {
                return true
            }
        }

        return false

    }
}
