/*
 * Reports the start of checkout from a bridge payload. parse turns the JSON into a
 * BeginCheckoutEvent. handleEvent turns the event's items into parallel id and name lists for
 * CheckoutLogger, then notifies the optional cartListener and cartCallback held by the
 * AnalyticsTracker instance. The logger and cartCallback share one event id for each call.
 */
package app.analytics

import androidx.camera.camera2.internal.TrackingCurrency
import app.analytics.event.BeginCheckoutEvent
import com.google.android.exoplayer2.offline.JsBridgeJson
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import analytics.AnalyticsTracker
import analytics.CheckoutLogger
import executor.BridgeExecutor as Executor
import ui.EventHandler
import bridge.BridgeEvent as EventInfo
import jsbridge.JsTargetMethod as EventMethod
import android.content.Context

class BeginCheckoutHandler(
    info: EventInfo?,
    activity: ShoppingCartV2Activity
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
        // A null payload does nothing, and null is returned in every case.
        val event = data as BeginCheckoutEvent?
        if (event != null) {
            val eventId = TrackingCurrency.code()
            val tracker = AnalyticsTracker.getInstance()
            // joinIds, joinNames and currency are resolved with AnalyticsTracker as the receiver.
            AnalyticsTracker.run {
                // Both lists keep item order and have equal length, so index i refers to the same
                // item in each. If items is null, both lists are empty. For example, productIds
                // "7" and "x" give [7, 0].
                val varientId = event.items?.map { it.productId?.toIntOrNull() ?: 0 }.orEmpty()
                val varientName = event.items?.map { it.productName.orEmpty() }.orEmpty()
                // A missing quantity becomes 0 and a missing totalPrice becomes 0.0.
                CheckoutLogger.logBeginCheckout(
                    context,
                    joinIds(varientId),
                    joinNames(varientName, varientId),
                    currency(),
                    event.quantity ?: 0,
                    event.totalPrice ?: 0.0,
                    eventId
                )
                // Skipped when no listener is set. It gets event.value rather than totalPrice, and
                // no event id.
                tracker.cartListener?.cartListenerBeginCheckout(
                    event.items,
                    event.value,
                    currency(),
                    event.version
                )
                // Skipped when no callback is set. It gets the same eventId as the logger call.
                tracker.cartCallback?.checkoutBeginCheckout(
                    event.items,
                    currency(),
                    event.version,
                    eventId
                )
            }
        }
        return null
    }

    override fun setExecutor(executor: Executor) {

    }

    override fun parse(json: String): Any? {
        return JsBridgeJson.fromJson(json, "json", json, BeginCheckoutEvent::class.java)
    }
}
