/*
 * Closes the cart and opens a web content route when the request is an order URL whose path is the
 * trades order list. The URL is parsed with java.net.URL, and any parse failure gives null, so the
 * path test cannot pass.
 */
package app.shoppingcart.urloverride

import android.app.Activity
import android.content.Context
import android.webkit.WebResourceRequest
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import app.util.OrderUrlMatcher
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import java.net.URL

class TelriNexListOverrider(
    context: ShoppingCartV2Activity
): UrlOverrider {

    private val context: Context = context

    override fun shouldOverrideUrl(
        scope: UrlOverrideScope,
        request: WebResourceRequest?
    ): Boolean {

        val url = try {
            URL(request?.url?.toString() ?: "")
        } catch (e: Throwable) {
            null
        }

        // The optional group accepts the bare path or the path followed by a slash.
        // "/telrinex/TradesOrderList" and "/telrinex/tradesorderlist/7" match, but
        // "/telrinex/tradesorderlistx" does not.
        val pattern = """.*/telrinex/tradesorderlist(/.*|)"""
            .let { Regex(it, RegexOption.IGNORE_CASE) }

        if (
            OrderUrlMatcher.isMatch(url.toString()) &&
            url != null &&
            url.path != null &&
            pattern.matches(url.path)
        ) {
            val arg = ArgsFactory.create(null)
            webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", arg)).routeWithCallback(context, null)
            // The cart is finished only after the route has been requested.
            if (context is Activity) {
                context.finish()
            }
            return true
        } else {
            return false
        }
    }
}
