package jsdata

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's "open the pay app of this channel" ([channelName]: a ChannelType name). */
@BridgeEvent(eventName = "LaunchApp", method = JsTargetMethod.TriggerApp)
data class LaunchAppData(val channelName: String? = null)
