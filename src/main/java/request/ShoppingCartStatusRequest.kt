package request

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's question whether the pay app of [channelType] (a ChannelType name) can be opened. */
@BridgeEvent(eventName = "Check3rdPartyAppStatus", method = JsTargetMethod.AppInfo)
data class ShoppingCartStatusRequest(val channelType: String? = null)
