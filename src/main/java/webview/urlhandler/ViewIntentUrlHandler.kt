/*
 * Parses the URL and starts an ACTION_VIEW intent for it; the resolver uses this handler for tel:
 * links. A parse failure is logged and nothing starts.
 */
package webview.urlhandler

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.AppLogger
import webview.UrlHandler

/**
 * Builds an intent from a parsed Uri; both view handlers here define it as ACTION_VIEW.
 */
typealias CreateIntent = (Uri) -> Intent

class ViewIntentUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        val uri: Uri? = runCatching { Uri.parse(url) }
            .onFailure { AppLogger.getInstance().recordException(it) }.getOrNull()
        val createIntent: CreateIntent = { Intent(Intent.ACTION_VIEW, it) }
        if (uri != null) {
            val intent = createIntent(uri)
            // No ActivityNotFoundException is caught here, so such an exception reaches the
            // caller.
            activity?.startActivity(intent)
        }
    }
}
