/*
 * Opens the URL with an ACTION_VIEW intent in a new task, then finishes the calling activity
 * unless ActivityStack holds exactly one entry.
 */
package webview.urlhandler

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.helper.ActivityStack
import launcher.IntentLauncher
import webview.UrlHandler

class ExternalViewFinishUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity,
        fragment: Fragment,
        view: WebView,
        url: String
    ) {
        IntentLauncher.viewIntent(
            url,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            action = Intent.ACTION_VIEW
        ).start(activity, null)

        // With zero entries, or two or more, the activity finishes; with exactly one it stays
        // open.
        if (ActivityStack.activities.size != 1) {
            activity.finish()
        }
    }
}
