/*
 * Ties the payment bridge handler to the web view's URL overriding. The handler writes resultUrl
 * and resultReady; after that, each overridden URL goes to AliPayHelper, whose callback either
 * loads a target URL and clears history or, with no target, routes to a web view screen and
 * finishes the activity.
 */
package app.cart.alipay

import app.brivanor.listener.ArgsFactory
import bridge.BridgeEvent
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import app.shopconfig.AppConfig
import appsettings.RegionCompanion
import app.shoppingcart.interop.ClearHistoryAction4
import app.shoppingcart.interop.LoadUrlAction4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.full.findAnnotation
import result.AliPayResult
import app.router.routes.webViewContentRoute
import app.webview.factory.UrlOverrideFactory

class AliPayProcessor(
    host: ShoppingCartV2Activity,
    loadUrl: LoadUrlAction4,
    clearHistory: ClearHistoryAction4
) {
    val scope = CoroutineScope(Dispatchers.Main)
    internal var resultUrl = ""
    internal var resultReady = false
    /**
     * The helper exists only for the Hk region; elsewhere the override always returns false.
     */
    private val payHelper = if (RegionCompanion.fromCode(AppConfig.regionCode) == RegionCompanion.Hk) {
        AliPayHelper(host)
    } else {
        null
    }
    val bridge = kotlin.run {
        val annotation = AliPayResult::class.findAnnotation<BridgeEvent>()
        AliPayBridgeHandler(annotation, this, loadUrl)
    }

    val urlOverrider = UrlOverrideFactory.create urlOverride@{ request ->
        if (!resultReady) return@urlOverride false
        val url = request?.url?.toString() ?: ""
        payHelper?.intercept(url) { paid, payResultUrl ->
            // Without a paid result the URL received from the bridge is used
            val targetUrl = if (paid) payResultUrl else resultUrl
            when {
                // With a false flag and an empty stored URL, targetUrl is empty and this branch
                // runs.
                targetUrl.isEmpty() -> {
                    webViewContentRoute(
                        WebActivityArgs(
                            "com.torlanix.base.router.args.MyTelriNex",
                            ArgsFactory.create(null)
                        )
                    ).routeWithCallback(host, null)
                    host.finish()
                }
                else -> scope.launch {
                    loadUrl(targetUrl)
                    clearHistory()
                }
            }
        } ?: false
    }
}
