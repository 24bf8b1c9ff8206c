/*
 * Records a product view from a bridge payload as two analytics entries. parse turns the JSON into
 * an AddToCartEvent. handleEvent sends that event to AnalyticsTracker twice under one event id:
 * first with defaults filled in, then with the raw nullable fields. The event name and method are
 * fixed by the EventInfo given at construction, and the executor passed in is not kept.
 */
package app.analytics

import android.content.Context
import androidx.camera.camera2.internal.TrackingCurrency
import app.analytics.event.AddToCartEvent
import com.google.android.exoplayer2.offline.JsBridgeJson
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import analytics.AnalyticsTracker
import executor.BridgeExecutor as Executor
import ui.EventHandler
import bridge.BridgeEvent as EventInfo
import jsbridge.JsTargetMethod as EventMethod

class AddToCartHandler(
    info: EventInfo?,
    activity: ShoppingCartV2Activity,
) : EventHandler {

    private val eventName = info?.eventName
    private val method = info?.method
    /**
     * The activity is kept as a plain Context and becomes the receiver handed to trackAddToCart.
     */
    private val context: Context = activity

    override fun getEventName(): String? {
        return eventName
    }

    override fun getMethod(): EventMethod? {
        return method
    }

    override fun handleEvent(data: Any?, buildInfo: String?): String? {
        // A null payload skips both tracking calls. A non-null payload of another type throws
        // ClassCastException here.
        val event = data as AddToCartEvent?
        if (event != null) {
            // Both calls below get this same id, so their two records carry one shared id.
            val eventId = TrackingCurrency.code()
            val tracker = AnalyticsTracker.getInstance()
            // Defaults are filled in: a missing price becomes 0.0 and a missing name becomes
            // empty. A productId that is not a whole number, such as "12a", becomes 0, while "42"
            // becomes 42.
            context.run {
                // Missing quantity counts as a single item.
                tracker.trackAddToCart(
                    this,
                    event.price ?: 0.0,
                    event.productId?.toIntOrNull() ?: 0,
                    event.productName.orEmpty(),
                    event.quantity?.toInt() ?: 1,
                    eventId
                )
            }
            // Gets the fields unconverted, nulls included, along with the variant, stock, status,
            // category, brand and sku values.
            AnalyticsTracker.getInstance().trackAddToCartItem(
                event.quantity,
                event.productId,
                event.productName,
                event.price,
                event.variantPrice,
                event.variantInStock,
                event.status,
                event.category,
                event.brand,
                event.skuId,
                eventId
            )
        }
        // Returns null for every payload.
        return null
    }

    override fun setExecutor(executor: Executor) {

    }

    override fun parse(json: String): Any? {
        return JsBridgeJson.fromJson(json, "json", json, AddToCartEvent::class.java)
    }
}
