package app.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import webview.UrlHandler

/**
 * A cash payment (paid later at a store or ATM) needs no payment app: the order list shows the
 * new order and its payment details, and the payment page closes.
 */
class CashUrlHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        if (activity != null) {
            val args = WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
            webViewContentRoute(args).start(activity, null)
            activity.finish()
        }
    }
}
