/*
 * When an activity is present, starts the web-content route with MyTelriNex-named args, opens the
 * URL with an ACTION_VIEW intent in a new task, and finishes the calling activity. A null activity
 * skips all three steps.
 */
package webview.urlhandler

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import launcher.IntentLauncher
import webview.UrlHandler

class OrderOpenUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        if (activity != null) {
            // ArgsFactory.create is given null, and the args class is named by a string.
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
