package app.urlhandler

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.AppLogger
import webview.UrlHandler

/**
 * A PayMe payment link opens in the PayMe app instead of the web view; the payment page stays.
 */
class PayMeUrlHandler : UrlHandler {
    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // A parse failure is logged and nothing starts; the link is still taken from the web view.
        val uri: Uri? = runCatching { Uri.parse(url) }
            .onFailure { AppLogger.getInstance().recordException(it) }.getOrNull()
        if (uri != null && activity != null) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                AppLogger.getInstance().recordException(e)
            }
        }
    }
}
