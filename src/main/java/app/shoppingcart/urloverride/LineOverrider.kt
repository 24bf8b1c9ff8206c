/*
 * Hands the Line channel callback URL from the config to an ACTION_VIEW intent in a new task and
 * reports it as handled. Unlike the payment overriders beside it, this one opens no web content
 * route and does not finish the cart activity. shouldOverrideUrl forwards to the delegate lambda.
 */
package app.shoppingcart.urloverride

import android.content.Intent
import android.webkit.WebResourceRequest
import app.shopconfig.AppConfig
import launcher.IntentLauncher
import app.channel.ChannelType
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.webview.factory.UrlOverrideFactory
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class LineOverrider(
    context: ShoppingCartV2Activity
) : UrlOverrider {

    private val delegate = UrlOverrideFactory.create { request ->
        val uri = request?.url?.toString().orEmpty()
        val callbackUrl = AppConfig.getChannelInfo(ChannelType.Line)?.url

        when {
            callbackUrl == null -> {
                false
            }
            // The match goes through lu.SuffixCheck.endsWith rather than the substring test the
            // other channel overriders use. A null config value never reaches it.
            lu.SuffixCheck.endsWith(uri, callbackUrl, true) -> {
                val intentArg = IntentLauncher.viewIntent(
                    uri,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    Intent.ACTION_VIEW,
                )
                intentArg.routeWithCallback(context, null)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun shouldOverrideUrl(
        scope: UrlOverrideScope,
        request: WebResourceRequest?
    ): Boolean {
        return delegate.shouldOverrideUrl(scope, request)
    }

}
