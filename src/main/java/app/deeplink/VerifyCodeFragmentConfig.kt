package app.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import webview.UrlHandler

/**
 * LINE Pay could not confirm the payment (`err=LinePaymentConfirmFailure`): the order was placed
 * but stays unpaid, so the order list opens (to pay it again from there) and the page closes.
 */
class VerifyCodeFragmentConfig : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        if (activity != null) {
            val args = WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
            webViewContentRoute(args).start(activity, null)
            activity.finish()
        }
    }
}
