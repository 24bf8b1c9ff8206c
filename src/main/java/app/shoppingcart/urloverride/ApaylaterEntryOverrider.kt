/*
 * Intercepts cart web view navigation. When a URL's host contains "apaylater" and its path passes
 * the suffix check against "/entry", it opens a web content route, logs the URL and finishes the
 * cart activity. The check lives in a lambda given to UrlOverrideFactory.create. shouldOverrideUrl
 * only forwards to that delegate, so the lambda's Boolean is the answer.
 */
package app.shoppingcart.urloverride

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import logging.Logger
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.webview.factory.UrlOverrideFactory
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class ApaylaterEntryOverrider(
    context: ShoppingCartV2Activity
) : UrlOverrider {

    private val delegate = UrlOverrideFactory.create { request ->
        val uri = request?.url?.toString().orEmpty()
        var hasMatched = false
        // Any exception while parsing leaves hasMatched false, so a URL that cannot be read is
        // simply not handled here.
        try {
            val host = Uri.parse(uri).host.orEmpty()
            var path = ""
            Uri.parse(uri).path?.also {
                path = it
            }
            hasMatched = host.contains("apaylater", ignoreCase = true)
                && lu.SuffixCheck.endsWith(path, "/entry", true)
        } catch (e: Exception) {
            hasMatched = false
        }

        if (hasMatched) {
            val arg = ArgsFactory.create(null)
            webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", arg)).routeWithCallback(context, null)
            Logger.deprecateInfo(uri)
            // Finishing comes last, after the route has been requested and the URL logged.
            if (context is Activity) {
                context.finish()
            }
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
