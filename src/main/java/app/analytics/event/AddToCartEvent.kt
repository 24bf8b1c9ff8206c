package app.analytics.event

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's add-to-cart, for analytics. */
@BridgeEvent(eventName = "AddToCart", method = JsTargetMethod.Tracking)
data class AddToCartEvent(
    val quantity: Long? = null,
    val productId: String? = null,
    val productName: String? = null,
    val price: Double? = null,
    val variantPrice: Double? = null,
    val variantInStock: Boolean? = null,
    val status: String? = null,
    val category: String? = null,
    val brand: String? = null,
    val skuId: String? = null,
)
