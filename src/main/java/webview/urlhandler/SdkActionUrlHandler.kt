/*
 * Starts the web-content route with MyTelriNex-named args, passes the URL to the injected
 * LogAction, and finishes the activity. With a null activity neither the route nor the action
 * runs.
 */
package webview.urlhandler

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.deeplink.LogAction
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import webview.UrlHandler

class SdkActionUrlHandler(private val sdkAction: LogAction) : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        if (activity != null) {
            val args = WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))
            webViewContentRoute(args).start(activity, null)

            // The action runs after the route has started and before finish.
            sdkAction.invoke(url)
            activity.finish()
        }
    }
}
