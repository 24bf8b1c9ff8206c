/*
 * Parses a URI string and reports it to the analytics tracker for UTM tracking, but only when the
 * parsed URI carries UTM parameters.
 */
package welcomepage

import android.net.Uri
import app.analytics.AnalyticsTracker
import app.utm.UtmParams

/**
 * The different type of deep link
 */
object DeepLinkHandler {
    enum class DeepLinkType {
        ShouldLogin, Redirect, DynamicLink, FacebookAppLink, AppsLink, Other
    }

    fun handleUri(uri: String) {
        val url = Uri.parse(uri)
        if (UtmParams.hasUtmParam(url)) {
            AnalyticsTracker.getInstance().trackUtm(url)
        }
    }
}
