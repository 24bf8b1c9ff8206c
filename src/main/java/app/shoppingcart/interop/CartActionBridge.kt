/*
 * Handles a script bridge event that sets the cart screen's top bar icon and back action. parse
 * turns the JSON text into an ActionState, then handle writes its icon and action into the
 * activity's holders. A null state or field falls back to Back and JsiBack. handle always returns
 * null, so no reply goes back.
 */
package app.shoppingcart.interop

import com.google.android.exoplayer2.offline.JsBridgeJson
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import topbar.ActionState
import topbar.ActionType
import topbar.TopBarIcon
import executor.BridgeExecutor
import bridge.JsBridge
import bridge.JsBridgeInfo
import jsbridge.JsTargetMethod as BridgeMethod

class CartActionBridge(
    bridgeInfo: JsBridgeInfo?,
    private val activity: ShoppingCartV2Activity
) : JsBridge {
    override val eventName: String? = bridgeInfo?.eventName()
    override val method: BridgeMethod? = bridgeInfo?.method()

    override fun parse(json: String): Any? {
        return JsBridgeJson.fromJson(json, "json", json, ActionState::class.java)
    }

    override fun bindExecutor(executor: BridgeExecutor) {
    }

    override fun handle(
        params: Any?,
        callbackEventName: String?
    ): String? {
        // A non-null params of any other type throws ClassCastException here.
        val actionState = params as ActionState?
        activity.topBarIcon.apply {
            value = actionState?.icon ?: TopBarIcon.Back
        }
        activity.backActionHandler.apply {
            action = actionState?.action ?: ActionType.JsiBack
        }
        return null
    }
}
