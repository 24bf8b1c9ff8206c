/*
 * Parses an intent: URL into an Intent, starts it as a browsable activity in a new task, then
 * finishes the caller. With a null activity nothing is parsed or started.
 */
package webview.urlhandler

import android.content.Intent
import java.net.URISyntaxException
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import webview.UrlHandler

class IntentUriUrlHandler : UrlHandler {
    override fun handle(
        activity: FragmentActivity?,
        fragment: Fragment?,
        view: WebView?,
        url: String
    ) {
        activity?.let {
            // parseUri throws URISyntaxException on a malformed intent: URL; such a URL is
            // ignored here.
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return
            }.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and selector and adding the BROWSABLE category means the
            // intent can resolve only to activities that accept browsable intents. Resolution then
            // goes by action, data and package, not by a component the URL names.
            intent.component = null
            intent.selector = null
            it.startActivity(intent)
            // A URISyntaxException returns before this point, so the caller stays open in that
            // case.
            it.finish()
        }
    }
}
