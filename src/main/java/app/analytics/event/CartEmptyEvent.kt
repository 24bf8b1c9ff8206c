package app.analytics.event

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A web cart that became empty, for analytics (no fields). */
@BridgeEvent(eventName = "CartEmpty", method = JsTargetMethod.Tracking)
class CartEmptyEvent
