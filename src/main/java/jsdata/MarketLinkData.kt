package jsdata

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's "open the store page of this channel's pay app" ([channelName]: a ChannelType name). */
@BridgeEvent(eventName = "OpenMarket", method = JsTargetMethod.TriggerApp)
data class MarketLinkData(val channelName: String? = null)
