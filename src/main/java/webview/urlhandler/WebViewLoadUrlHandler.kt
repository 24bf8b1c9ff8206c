/*
 * Loads the URL into the given WebView; the parameters are non-null types, so the caller must pass
 * a real view.
 */
package webview.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import webview.UrlHandler

class WebViewLoadUrlHandler : UrlHandler {
    override fun handle(activity: FragmentActivity, fragment: Fragment, view: WebView, url: String) {
        view.loadUrl(url)
    }
}
