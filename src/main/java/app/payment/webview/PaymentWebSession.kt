/*
 * Holds the state for one payment WebView: a context, a main-thread scope, and the resultReceived
 * flag. PaymentJsBridge writes that flag and AlipayUrlOverrider reads it, and both are built here
 * around this session.
 */
package app.payment.webview

import android.content.Context
import app.shoppingcart.interop.LoadUrlAction5
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import bridge.BridgeEvent as JsBridgeEvent
import jsresult.JsResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.full.findAnnotation
import app.webview.UrlOverrider as UrlOverrideChain
import app.webview.UrlOverrider

class PaymentWebSession(
    context: ShoppingCartV2Activity,
    loadUrl: LoadUrlAction5
) {
    val context: Context = context
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Starts false, so Alipay links are not intercepted before a bridge result arrives.
     */
    var resultReceived = false

    val bridge = PaymentJsBridge(
        JsResult::class.findAnnotation<JsBridgeEvent>(),
        this,
        loadUrl
    )

    val urlOverrider: UrlOverrideChain = UrlOverrider(AlipayUrlOverrider(this))
}
