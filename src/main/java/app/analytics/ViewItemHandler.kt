/*
 * Records a product view from a bridge payload as two analytics entries. parse turns the JSON into
 * a ViewItemEvent. handleEvent sends the event to AnalyticsTracker twice under one shared event
 * id: once with price and id converted, once with the raw fields. The event name and method come
 * from the EventInfo given at construction.
 */
package app.analytics

import android.content.Context
import androidx.camera.camera2.internal.TrackingCurrency
import app.analytics.event.ViewItemEvent
import com.google.android.exoplayer2.offline.JsBridgeJson
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import analytics.AnalyticsTracker
import executor.BridgeExecutor as Executor
import ui.EventHandler
import bridge.BridgeEvent as EventInfo
import jsbridge.JsTargetMethod as EventMethod

class ViewItemHandler(
    info: EventInfo?,
    activity: ShoppingCartV2Activity,
) : EventHandler {

    private val eventName = info?.eventName
    private val method = info?.method
    private val context: Context = activity

    override fun getEventName(): String? {
        return eventName
    }

    override fun getMethod(): EventMethod? {
        return method
    }

    override fun handleEvent(data: Any?, buildInfo: String?): String? {
        // A null payload skips both calls. A non-null payload of another type throws
        // ClassCastException.
        val event = data as ViewItemEvent?
        if (event != null) {
            val eventId = TrackingCurrency.code()
            val tracker = AnalyticsTracker.getInstance()
            // A missing price becomes 0.0, and a productId that is not a whole number becomes 0,
            // so "42" gives 42 and "4x" gives 0. Name and skuId stay nullable here.
            context.run {
                tracker.trackViewItem(
                    this,
                    event.price ?: 0.0,
                    event.productId?.toIntOrNull() ?: 0,
                    event.productName,
                    event.skuId,
                    eventId
                )
            }
            // Gets the unconverted fields along with variantsImages and priceCurrency, and the
            // same eventId as the call above.
            AnalyticsTracker.getInstance().trackViewItemDetail(
                event.price,
                event.productId,
                event.productName,
                event.variantsImages,
                event.skuId,
                event.priceCurrency,
                eventId
            )
        }
        // Returns null for every payload.
        return null
    }

    override fun setExecutor(executor: Executor) {

    }

    override fun parse(json: String): Any? {
        return JsBridgeJson.fromJson(json, "json", json, ViewItemEvent::class.java)
    }
}
