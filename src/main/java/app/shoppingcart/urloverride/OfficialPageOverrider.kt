/*
 * Reacts to order URLs whose text contains "/v2/official" by refreshing tracking with the cart
 * activity as context and reporting the request as handled. All other URLs are left alone.
 */
package app.shoppingcart.urloverride

import android.content.Context
import android.webkit.WebResourceRequest
import app.tracking.TrackingManager
import app.util.OrderUrlMatcher
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class OfficialPageOverrider(
    context: ShoppingCartV2Activity,
): UrlOverrider {

    private val context: Context = context

    override fun shouldOverrideUrl(
        scope: UrlOverrideScope,
        request: WebResourceRequest?
    ): Boolean {
        val urlString = request?.url?.toString() ?: ""
        // The regex must match the whole string, so the leading and trailing .* make this a
        // case-insensitive contains test. It is rebuilt on every call.
        val pattern = """.*(/v2/official).*""".let { Regex(it, RegexOption.IGNORE_CASE) }
        return if (OrderUrlMatcher.isMatch(urlString) && pattern.matches(urlString)) {
            TrackingManager.refresh(context)
            true
        } else {
            false
        }
    }
}
