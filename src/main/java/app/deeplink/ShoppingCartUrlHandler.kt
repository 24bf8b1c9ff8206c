package app.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.router.routes.shoppingCartV2Route
import callback.LoadingView
import com.torlanix.base.router.args.ShoppingCartV2Arg
import webview.UrlHandler

/**
 * An error page that points back at the shopping cart: the page's loading view ([sdk]) is hidden,
 * the shopping cart opens and the page closes.
 */
class ShoppingCartUrlHandler : UrlHandler {
    var sdk: LoadingView? = null

    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        sdk?.hideProgress()
        if (activity != null) {
            shoppingCartV2Route(ShoppingCartV2Arg()).start(activity, null)
            activity.finish()
        }
    }
}
