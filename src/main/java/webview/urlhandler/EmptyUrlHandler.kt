/*
 * Handler that does nothing with the URL; the resolver returns it for URLs with the analytics
 * scheme.
 */
package webview.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import webview.UrlHandler

class EmptyUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        // nothing to do
    }
}
