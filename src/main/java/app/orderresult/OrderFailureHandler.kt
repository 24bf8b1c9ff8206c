package app.orderresult

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.router.routes.shoppingCartV2Route
import com.torlanix.base.router.args.ShoppingCartV2Arg
import webview.UrlHandler

/**
 * The payment came back with the order failed: no order stands, so the shopper goes back to the
 * shopping cart to try again, and the payment page closes.
 */
class OrderFailureHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        if (activity != null) {
            shoppingCartV2Route(ShoppingCartV2Arg()).start(activity, null)
            activity.finish()
        }
    }
}
