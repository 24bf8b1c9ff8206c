package app.urlhandler

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import launcher.IntentLauncher
import webview.UrlHandler

/**
 * A wallet app's payment page (icash-style wallets): the order list opens first so it waits under
 * the wallet app, the URL goes to the wallet app, and the payment page closes.
 */
class ICashPayUrlHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        if (activity != null) {
            val args = WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
            webViewContentRoute(args).start(activity, null)

            IntentLauncher.viewIntent(
                url,
                Intent.FLAG_ACTIVITY_NEW_TASK,
                action = Intent.ACTION_VIEW
            ).start(activity, null)

            activity.finish()
        }
    }
}
