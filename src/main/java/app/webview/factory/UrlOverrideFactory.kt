package app.webview.factory

import android.webkit.WebResourceRequest
import app.webview.UrlOverrider

/** Link rules from a check of the request alone. */
object UrlOverrideFactory {
    fun create(rule: (WebResourceRequest?) -> Boolean): UrlOverrider =
        UrlOverrider { _, request -> rule(request) }

    fun createChain(rule: (WebResourceRequest?) -> Boolean): UrlOverrider = create(rule)
}
