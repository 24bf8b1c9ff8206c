package app.callbacks

import android.content.Intent
import app.banner.BannerServices
import app.util.ActivityUtils
import app.util.WebLinkHelper

/**
 * Handles a deep-link intent by rewriting its scheme to https and routing the URL. Always returns
 * true, so the intent counts as consumed.
 */
class OpenUrlFromIntent(private val intent: Intent?, private val holder: MemberCardPrivacyPolicyFragmentConfig) :
    () -> Boolean {
    override fun invoke(): Boolean {
        // A missing intent or data yields an empty scheme.
        val scheme = intent?.data?.scheme ?: ""
        // Rewrites the incoming scheme to https
        val url = intent?.dataString?.replace(scheme, "https")
        val activity = holder.activity
        if (activity != null) {
            WebLinkHelper(activity).handleUrl(url)
        }

        // A banner action matching the URL takes precedence over opening the browser.
        val action = BannerServices.provider?.findAction(url)
        if (action != null) {
            action.perform(activity)
        } else {
            ActivityUtils.openInBrowser(activity, url, false)
        }

        return true
    }
}
