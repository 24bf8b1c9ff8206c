/*
 * Watches cart navigation for the iCash Pay callback URL taken from the channel config. On a match
 * it opens a web content route, hands the URL to an ACTION_VIEW intent in a new task, finishes the
 * cart activity and reports the request as handled. shouldOverrideUrl only forwards to the
 * delegate lambda.
 */
package app.shoppingcart.urloverride

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import app.brivanor.listener.ArgsFactory
import app.shopconfig.AppConfig
import launcher.IntentLauncher
import app.channel.ChannelType
import app.router.routes.webViewContentRoute
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.webview.factory.UrlOverrideFactory
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class ICashPayOverrider(
    context: ShoppingCartV2Activity,
) : UrlOverrider {

    private val delegate = UrlOverrideFactory.create { request ->
        val uri = request?.url?.toString().orEmpty()
        // The config is read again on every request, so a change in channel info applies to the
        // next navigation without rebuilding this object.
        val callbackUrl = AppConfig.getChannelInfo(ChannelType.ICashPay)?.url

        when {
            // With no configured callback URL nothing can match, and the request is left alone.
            callbackUrl == null -> {
                false
            }
            uri.contains(callbackUrl, ignoreCase = true) -> {
                val arg = ArgsFactory.create(null)
                webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", arg)).routeWithCallback(context, null)
                val intentArg = IntentLauncher.viewIntent(
                    uri,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    Intent.ACTION_VIEW,
                )
                intentArg.routeWithCallback(context, null)
                if (context is Activity) {
                    context.finish()
                }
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
