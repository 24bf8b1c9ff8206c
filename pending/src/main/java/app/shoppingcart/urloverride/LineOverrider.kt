package app.shoppingcart.urloverride

import android.content.Intent
import android.webkit.WebResourceRequest
import app.config.AppConfig
import app.intent.IntentLauncher
import app.payment.ChannelType
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import app.webview.factory.UrlOverrideFactory
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class LineOverrider(
    context: ShoppingCartV2Activity
) : UrlOverrider {

    private val delegate = UrlOverrideFactory.create { request ->
        val uri = request?.url?.toString().orEmpty()
        val callbackUrl = AppConfig.findPaymentConfig(ChannelType.Line)?.callbackUrl

        when {
            callbackUrl == null -> {
                false
            }
            lu.s_2.x(uri, callbackUrl, true) -> {
                val intentArg = IntentLauncher.build(
                    uri,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    Intent.ACTION_VIEW,
                    20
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
