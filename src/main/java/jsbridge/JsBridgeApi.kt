package jsbridge

import executor.BridgeExecutor

/** A bridge handler that hears a page's result message (see [bridge.JsBridge]). */
interface JsBridgeApi {
    val eventName: String?
    val method: JsTargetMethod?
    fun parse(json: String): Any?
    fun attachExecutor(executor: BridgeExecutor)
    fun onResult(result: Any?, target: String): String?
}
