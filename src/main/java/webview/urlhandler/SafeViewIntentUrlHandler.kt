/*
 * Opens the URL with ACTION_VIEW; the resolver uses this handler for mailto: links. A parse
 * failure is recorded through AppLogger and nothing starts, and a missing app to handle the link
 * is swallowed.
 */
package webview.urlhandler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.AppLogger
import webview.UrlHandler

class SafeViewIntentUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        // runCatching turns any exception from Uri.parse into null after logging it, so no intent
        // is built.
        val uri: Uri? = runCatching { Uri.parse(url) }
            .onFailure { AppLogger.getInstance().recordException(it) }.getOrNull()
        val createIntent: CreateIntent = { Intent(Intent.ACTION_VIEW, it) }
        if (uri != null) {
            val intent = createIntent(uri)
            // A null activity means no launch is attempted.
            activity?.let {
                try {
                    it.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // no app can open the link; ignore
                }
            }
        }
    }
}
