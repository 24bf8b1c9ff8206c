package app.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import webview.UrlHandler

/**
 * The shop's privacy policy opens on a web screen of its own, above the page that linked it (which
 * stays, e.g. a payment in progress).
 */
class PrivacyPolicyUrlHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        activity?.let { webViewContentRoute(WebActivityArgs(url = url)).start(it, null) }
    }
}
