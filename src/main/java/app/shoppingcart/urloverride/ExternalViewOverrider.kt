/*
 * Sends web view requests for three payment hosts out of the app. A matching URL is parsed and
 * handed to an ACTION_VIEW intent started from the cart activity, and the request is reported as
 * handled. The matching lambda is built once as the delegate, and shouldOverrideUrl forwards to
 * it.
 */
package app.shoppingcart.urloverride

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import app.util.AppLogger
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.webview.factory.UrlOverrideFactory
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class ExternalViewOverrider(
    context: ShoppingCartV2Activity
): UrlOverrider {

    private val delegate = UrlOverrideFactory.create { request ->
        val uri = request?.url?.toString().orEmpty()

        if (
            uri.contains(
                "wallet-bridge.example", ignoreCase = true
            ) ||
            uri.contains(
                "telecom-pay.example", ignoreCase = true
            ) ||
            uri.contains(
                "bank-pay.example", ignoreCase = true
            )
        ) {
            // open these pages with an external viewer
            val intentUri = try {
                Uri.parse(uri)
            } catch (e: Throwable) {
                AppLogger.getInstance().recordException(e)
                null
            }

            if (intentUri != null) {
                val viewIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        intentUri
                    )

                try {
                    context.startActivity(viewIntent)
                } catch (e: ActivityNotFoundException) {
                    // no-op
                }
            }

            // True is returned even when parsing failed or no app accepted the intent, so a
            // matching URL always counts as handled here.
            true
        } else {
            false
        }
    }

    override fun shouldOverrideUrl(
        scope: UrlOverrideScope,
        request: WebResourceRequest?
    ): Boolean {
        return delegate.shouldOverrideUrl(scope, request)
    }
}
