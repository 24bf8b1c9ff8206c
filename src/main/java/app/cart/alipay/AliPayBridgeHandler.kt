/*
 * Takes the payment result event from the JS bridge and passes it to AliPayProcessor, storing the
 * return URL and setting its ready flag for the URL override to read; a redirect URL, if present,
 * goes to onResult in a coroutine on the processor's scope.
 */
package app.cart.alipay

import bridge.BridgeEvent
import bridge.BridgeHandler
import executor.BridgeExecutor
import app.shoppingcart.interop.LoadUrlAction4
import kotlinx.coroutines.launch
import jsbridge.JsTargetMethod as BridgeMethod
import result.AliPayResult

class AliPayBridgeHandler(
    annotation: BridgeEvent?,
    private val processor: AliPayProcessor,
    private val onResult: LoadUrlAction4
) : BridgeHandler<AliPayResult> {

    override val eventName: String? = annotation?.eventName

    override val method: BridgeMethod? = annotation?.method

    // Parses the JSON payload into an AliPayResult
    override fun parse(json: String): AliPayResult =
        com.google.android.exoplayer2.offline.JsBridgeJson.fromJson(json, "json", json, AliPayResult::class.java) as AliPayResult

    override fun handle(data: AliPayResult?, message: String): String? {
        // A null result or a null return URL is stored as an empty string.
        val parsedUrl = data?.returnUrl() ?: ""
        processor.resultUrl = parsedUrl
        processor.resultReady = true
        data?.redirectUrl()?.let { callback -> processor.scope.launch { onResult(callback) } }
        return null
    }

    override fun setExecutor(executor: BridgeExecutor) {
        // This handler does not use the executor
    }
}
