/*
 * Handles the payment page's JavaScript bridge event. Its name and method come from an annotation.
 * Gson parses the JSON payload into a JsResult, and any returned value is passed to the load
 * callback.
 */
package app.payment.webview

import app.shoppingcart.interop.LoadUrlAction5
import com.google.gson.Gson
import jsbridge.JsBridgeApi
import bridge.BridgeEvent as JsBridgeEvent
import executor.BridgeExecutor as JsExecutor
import jsresult.JsResult
import kotlinx.coroutines.launch

class PaymentJsBridge(
    eventAnnotation: JsBridgeEvent?,
    private val session: PaymentWebSession,
    private val callback: LoadUrlAction5
) : JsBridgeApi {
    override val eventName = eventAnnotation?.eventName
    override val method = eventAnnotation?.method

    override fun parse(json: String): Any? {
        return Gson().fromJson(json, JsResult::class.java)
    }

    override fun attachExecutor(executor: JsExecutor) {}

    override fun onResult(result: Any?, target: String): String? {
        // The cast accepts null, and the session flag is set even when there is no result or
        // value. This is what lets AlipayUrlOverrider start intercepting.
        val goNextResult = result as JsResult?
        session.resultReceived = true
        goNextResult?.value?.let { returnUrl ->
            session.scope.launch {
                callback(returnUrl)
            }
        }
        return null
    }
}
