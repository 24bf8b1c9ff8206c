package bridge

import executor.BridgeExecutor
import jsbridge.JsTargetMethod

/** A handler of a page's question about the app, answered at once as JSON (see [JsBridge]). */
interface AppStatusMethod {
    val method: JsTargetMethod?
    fun eventName(): String?
    fun parse(json: String): Any?
    fun execute(o: Any?, eventName: String?): String
    fun setExecutor(executor: BridgeExecutor)
}
