package app.analytics.event

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's start of checkout, for analytics: the cart's items, their count and total. */
@BridgeEvent(eventName = "BeginCheckout", method = JsTargetMethod.Tracking)
data class BeginCheckoutEvent(
    val items: List<Item>? = null,
    val quantity: Int? = null,
    val totalPrice: Double? = null,
    val value: Double? = null,
    val version: String? = null,
) {
    data class Item(val productId: String? = null, val productName: String? = null, val price: Double? = null, val quantity: Int? = null)
}
