/*
 * Opens the URL with an ACTION_VIEW intent in a new task through IntentLauncher and leaves the
 * calling activity running. A null activity makes the call a no-op.
 */
package webview.urlhandler

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import launcher.IntentLauncher
import webview.UrlHandler

class ViewIntentOnlyUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        activity?.let {
            IntentLauncher.viewIntent(
                url,
                Intent.FLAG_ACTIVITY_NEW_TASK,
                action = Intent.ACTION_VIEW
            ).start(it, null)
        }
    }
}
