package app.analytics.event

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's product view, for analytics. */
@BridgeEvent(eventName = "ViewItem", method = JsTargetMethod.Tracking)
data class ViewItemEvent(
    val price: Double? = null,
    val productId: String? = null,
    val productName: String? = null,
    val skuId: String? = null,
    val variantsImages: List<String>? = null,
    val priceCurrency: String? = null,
)
