package app.webview

import android.webkit.WebResourceRequest

/**
 * One link rule of a web screen: true when it took the link the page was about to load (the web
 * view then doesn't load it).
 */
fun interface UrlOverrider {
    fun shouldOverrideUrl(scope: UrlOverrideScope, request: WebResourceRequest?): Boolean
}
