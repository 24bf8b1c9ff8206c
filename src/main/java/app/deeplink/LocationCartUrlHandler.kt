package app.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.router.routes.webViewContentRoute
import callback.LoadingView
import com.torlanix.base.router.args.WebActivityArgs
import webview.UrlHandler

/**
 * An error page that points back at a store's own cart (`locationId`): the page's loading view
 * ([sdk]) is hidden, the store's cart page opens on a web screen of its own and this page closes.
 */
class LocationCartUrlHandler : UrlHandler {
    var sdk: LoadingView? = null

    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        sdk?.hideProgress()
        if (activity != null) {
            webViewContentRoute(WebActivityArgs(url = url)).start(activity, null)
            activity.finish()
        }
    }
}
