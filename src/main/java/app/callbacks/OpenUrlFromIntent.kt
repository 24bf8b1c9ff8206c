/*
 * Opens the intent's data URI. When an activity exists, the URI is first given to the welcome-page
 * deep-link handler. It is then launched through a resolved banner action or, if none resolves,
 * opened as a URL. The result is always true.
 */
package app.callbacks

import android.content.Intent
import sp.ActivityUtils
import u3.BannerServices

class OpenUrlFromIntent(private val intent: Intent?, private val holder: DeepLinkHandler2) :
    () -> Boolean {
    override fun invoke(): Boolean {
        val scheme = intent?.data?.scheme ?: ""
        // Rewrites the incoming scheme to https
        val url = intent?.dataString?.let { if (scheme.isEmpty()) it else "https" + it.removePrefix(scheme) }
        val activity = holder.activity
        if (activity != null) {
            url?.let { welcomepage.DeepLinkHandler.handleUri(it) }
        }

        val action = BannerServices.actionResolver?.resolveAction(url)
        if (action != null) {
            action.launch(activity)
        } else {
            ActivityUtils.openUrl(activity, url, false)
        }

        return true
    }
}
