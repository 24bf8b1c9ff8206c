package app.orderresult

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import webview.UrlHandler

/**
 * The payment came back with the order placed but not paid yet (waiting to pay, still processing,
 * or sent twice): the order list shows where it stands, and the payment page closes.
 */
class OrderPendingHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        if (activity != null) {
            val args = WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
            webViewContentRoute(args).start(activity, null)
            activity.finish()
        }
    }
}
