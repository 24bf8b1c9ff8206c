/*
 * Handles a script bridge event that closes the cart screen. parse maps the JSON into
 * FinishParams, but handle only casts that value and then finishes the activity. It returns null,
 * so no reply goes back.
 */
package app.shoppingcart.interop

import com.google.android.exoplayer2.offline.JsBridgeJson
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import finish.FinishParams
import executor.BridgeExecutor
import bridge.JsBridge
import bridge.JsBridgeInfo
import jsbridge.JsTargetMethod as BridgeMethod

class FinishBridge(
    bridgeInfo: JsBridgeInfo?,
    private val activity: ShoppingCartV2Activity
) : JsBridge {
    override val eventName: String? = bridgeInfo?.eventName()
    override val method: BridgeMethod? = bridgeInfo?.method()

    override fun parse(json: String): Any? {
        return JsBridgeJson.fromJson(json, "json", json, FinishParams::class.java)
    }

    override fun bindExecutor(executor: BridgeExecutor) {
    }

    override fun handle(
        params: Any?,
        callbackEventName: String?
    ): String? {
        // The cast throws ClassCastException for a non-null value of another type.
        params as FinishParams?
        activity.finish()
        return null
    }
}
