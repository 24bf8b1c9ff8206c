/*
 * Reads the first nativeControl query value and finishes the activity when it equals the
 * FINISH_WEBVIEW key. Any other value, or no value, is ignored.
 */
package webview.urlhandler

import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import webview.UrlHandler

class NativeControlUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        // getQueryParameters throws on opaque URIs, so the resolver checks isHierarchical before
        // it returns this handler.
        val nativeControl = Uri.parse(url).getQueryParameters("nativeControl").firstOrNull()
        when (nativeControl) {
            WebViewAction.FINISH_WEBVIEW.key -> {
                activity?.finish()
            }
        }
    }
}
