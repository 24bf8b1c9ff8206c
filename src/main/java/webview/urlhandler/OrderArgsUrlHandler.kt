/*
 * Starts the web-content route with args built from a MyTelriNexArgs bundle, opens the URL with an
 * ACTION_VIEW intent in a new task, and then finishes the activity.
 */
package webview.urlhandler

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.MyTelriNexArgs
import com.torlanix.base.router.args.WebActivityArgs
import launcher.IntentLauncher
import webview.UrlHandler

class OrderArgsUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        viewListUrl: String
    ) {
        // Args come from a MyTelriNexArgs bundle, and activity goes to both start calls without
        // a null check.
        val args = WebActivityArgs(MyTelriNexArgs().toBundle())
        webViewContentRoute(args).start(activity, null)

        IntentLauncher.viewIntent(
            viewListUrl,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            action = Intent.ACTION_VIEW
        ).start(activity, null)

        // A null activity fails the is-Activity test, so this check also works as the null check
        // for finish.
        if (activity is Activity) {
            activity.finish()
        }
    }
}
