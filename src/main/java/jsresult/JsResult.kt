package jsresult

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** The page's result of an AlipayHK payment step: [value], the page to go on to (may be absent). */
@BridgeEvent(eventName = "AlipayHKResult", method = JsTargetMethod.Payment)
data class JsResult(val value: String? = null)
