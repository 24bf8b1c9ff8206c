/*
 * Logs that the cart was emptied when the bridge reports it. The outer EventHandler passes each
 * call to a nested CartEmptyHandler. The handler's name and method come from the EventInfo
 * annotation on CartEmptyEvent. The payload's fields are never read, and no activity or context is
 * needed.
 */
package app.analytics

import app.analytics.event.CartEmptyEvent
import com.google.android.exoplayer2.offline.JsBridgeJson
import analytics.AnalyticsTracker
import executor.BridgeExecutor as Executor
import ui.EventHandler
import bridge.BridgeEvent as EventInfo
import jsbridge.JsTargetMethod as EventMethod

class CartEmptyTracker : EventHandler {

    class CartEmptyHandler(
        info: EventInfo?
    ) : EventHandler {

        private val eventName = info?.eventName
        private val method = info?.method

        override fun getEventName(): String? {
            return eventName
        }

        override fun getMethod(): EventMethod? {
            return method
        }

        override fun handleEvent(data: Any?, buildInfo: String?): String? {
            // The cast result is discarded: it only rejects a non-null payload of another type. A
            // null payload therefore still logs an empty cart, and nothing is logged when
            // emptyCartLogger is null.
            data as CartEmptyEvent?
            AnalyticsTracker.getInstance().emptyCartLogger?.logEmptyCart()
            // Returns null in every case.
            return null
        }

        override fun setExecutor(executor: Executor) {

        }

        override fun parse(json: String): Any? {
            return JsBridgeJson.fromJson(json, "json", json, CartEmptyEvent::class.java)
        }
    }

    // Event name and method come from the EventInfo annotation on the event class.
    private val handler = CartEmptyHandler(
        CartEmptyEvent::class.annotations.firstOrNull { it is EventInfo } as? EventInfo
    )

    /**
     * The outer cast repeats the inner one, so a payload of the wrong type fails here first.
     */
    override fun handleEvent(data: Any?, buildInfo: String?): String? {
        val event = data as CartEmptyEvent?
        handler.handleEvent(event, buildInfo)
        return null
    }

    /**
     * Returns null when CartEmptyEvent has no EventInfo annotation, and getMethod does the same.
     */
    override fun getEventName(): String? {
        return handler.getEventName()
    }

    override fun getMethod(): EventMethod? {
        return handler.getMethod()
    }

    override fun setExecutor(executor: Executor) {
        handler.setExecutor(executor)
    }

    /**
     * Narrows the parsed object to CartEmptyEvent? and throws ClassCastException if parse yields
     * another type.
     */
    override fun parse(json: String): Any? {
        return handler.parse(json) as CartEmptyEvent?
    }
}
