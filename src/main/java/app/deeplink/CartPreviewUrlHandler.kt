package app.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callback.LoadingView
import webview.UrlHandler

/**
 * An error page that points back at the cart preview (when the shop has one): the preview page
 * loads in this web view with the page's loading view ([sdk]) shown meanwhile.
 */
class CartPreviewUrlHandler : UrlHandler {
    var sdk: LoadingView? = null

    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        sdk?.showProgress()
        view?.loadUrl(url)
    }
}
