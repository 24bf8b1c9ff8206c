package webview

import android.webkit.WebView

/** The web cart's hold on its web view: loads pages, clears and walks the history. */
class WebController {
    private var holder: WebViewHolder? = null

    fun attach(webView: WebView) {
        holder = WebViewHolder(webView)
    }

    fun webViewHolder(): WebViewHolder? = holder

    fun loadUrl(url: String) {
        holder?.webView?.loadUrl(url)
    }

    fun clearHistory() {
        holder?.webView?.clearHistory()
    }

    /** Goes back in the page history; false when there is none. */
    fun goBack(): Boolean {
        val view = holder?.webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    class WebViewHolder(val webView: WebView) {
        val currentUrl: String? get() = webView.url
    }
}
