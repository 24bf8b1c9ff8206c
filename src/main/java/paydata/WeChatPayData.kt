package paydata

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** The WeChat Pay HK data a page sends: the pay page to load and the page to return to. */
@BridgeEvent(eventName = "WeChatPayHK", method = JsTargetMethod.Payment)
data class WeChatPayData(val payUrl: String? = null, val returnUrl: String? = null)
