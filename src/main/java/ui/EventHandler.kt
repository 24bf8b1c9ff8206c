package ui

import executor.BridgeExecutor
import jsbridge.JsTargetMethod

/** A handler of one analytics event a page sends through the JS bridge (see [bridge.JsBridge]). */
interface EventHandler {
    fun getEventName(): String?
    fun getMethod(): JsTargetMethod?
    fun handleEvent(data: Any?, buildInfo: String?): String?
    fun setExecutor(executor: BridgeExecutor)
    fun parse(json: String): Any?
}
