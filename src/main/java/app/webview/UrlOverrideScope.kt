package app.webview

import android.webkit.WebView

/** Where a link rule runs: the web view that was about to load the link. */
class UrlOverrideScope(val webView: WebView?)
