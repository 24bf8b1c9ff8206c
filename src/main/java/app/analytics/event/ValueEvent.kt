package app.analytics.event

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's value event, for analytics: a value and its currency. */
@BridgeEvent(eventName = "Value", method = JsTargetMethod.Tracking)
data class ValueEvent(
    val value: Double? = null,
    val currency: Int? = null,
)
