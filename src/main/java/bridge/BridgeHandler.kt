package bridge

import executor.BridgeExecutor
import jsbridge.JsTargetMethod

/** A bridge handler whose message data is read as [T] (see [JsBridge]). */
interface BridgeHandler<T> {
    val eventName: String?
    val method: JsTargetMethod?
    fun parse(json: String): T
    fun handle(data: T?, message: String): String?
    fun setExecutor(executor: BridgeExecutor)
}
