package bridge

import jsbridge.JsTargetMethod

/** Which page message a bridge handler takes: its entry point and event name. */
class JsBridgeInfo(private val eventName: String, private val method: JsTargetMethod) {
    fun eventName(): String = eventName
    fun method(): JsTargetMethod = method
}
