package ui

import executor.BridgeExecutor
import jsbridge.JsTargetMethod

/**
 * A handler of one page message of the JS bridge whose data is read as [T] (see
 * [bridge.JsBridge]); [execute] reads and handles a message's JSON.
 */
interface JsMethodHandler<T> {
    val method: JsTargetMethod?
    val eventName: String?
    fun parse(json: String): T
    fun handle(data: T?, taskId: String?): String?
    fun bindExecutor(executor: BridgeExecutor)
    fun execute(json: String?, taskId: String?): String? = handle(json?.let { parse(it) }, taskId)
}
