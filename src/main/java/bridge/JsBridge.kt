package bridge

import executor.BridgeExecutor
import jsbridge.JsTargetMethod

/**
 * A handler of one page message of the JS bridge: the page's [method] entry point and [eventName]
 * pick it, [parse] reads the message's data and [handle] acts on it (its answer, or null, goes back
 * to the page's callback).
 */
interface JsBridge {
    val eventName: String?
    val method: JsTargetMethod?
    fun parse(json: String): Any?
    fun bindExecutor(executor: BridgeExecutor)
    fun handle(params: Any?, callbackEventName: String?): String?
}
