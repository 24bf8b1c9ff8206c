/*
 * Loads the URL into the given WebView and skips the call when the view is null.
 */
package webview.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import webview.UrlHandler

class NullSafeLoadUrlHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        view?.loadUrl(url)
    }
}
