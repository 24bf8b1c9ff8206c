/*
 * Passes a value and currency from a bridge payload to two optional receivers on the
 * AnalyticsTracker instance. The outer EventHandler passes each call to a nested
 * ValueEventHandler. That handler's name and method come from the EventInfo annotation on
 * ValueEvent, and parse turns the JSON into a ValueEvent. No context is used, and the executor is
 * not kept.
 */
package app.analytics

import app.analytics.event.ValueEvent
import com.google.android.exoplayer2.offline.JsBridgeJson
import analytics.AnalyticsTracker
import executor.BridgeExecutor as Executor
import ui.EventHandler
import bridge.BridgeEvent as EventInfo
import jsbridge.JsTargetMethod as EventMethod

class ValueEventTracker : EventHandler {

    class ValueEventHandler(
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
            // A null payload reaches neither receiver. A non-null payload of another type throws
            // ClassCastException.
            val event = data as ValueEvent?
            if (event != null) {
                AnalyticsTracker.run {
                    val tracker = getInstance()
                    val value = event.value
                    val currency = event.currency
                    // Skipped when valueTracker is null. It gets value and currency unchanged,
                    // nulls included.
                    tracker.valueTracker?.trackValue(value, currency)
                    // Skipped when cartCallback is null. A null currency is sent here as 0, while
                    // valueTracker above gets it unchanged.
                    tracker.cartCallback?.checkoutCurrency(value, currency ?: 0)
                }
            }
            // Returns null for every payload.
            return null
        }

        override fun setExecutor(executor: Executor) {
        }

        override fun parse(json: String): Any? {
            return JsBridgeJson.fromJson(json, "json", json, ValueEvent::class.java)
        }
    }

    // Event name and method come from the EventInfo annotation on the event class.
    private val handler = ValueEventHandler(
        ValueEvent::class.annotations.firstOrNull { it is EventInfo } as? EventInfo
    )

    /**
     * The cast only checks the type before passing the payload on. The inner handler's result is
     * dropped.
     */
    override fun handleEvent(data: Any?, buildInfo: String?): String? {
        val event = data as ValueEvent?
        handler.handleEvent(event, buildInfo)
        return null
    }

    /**
     * Returns null when ValueEvent has no EventInfo annotation, and getMethod does the same.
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
     * Narrows the parsed object to ValueEvent? and throws ClassCastException if parse yields
     * another type.
     */
    override fun parse(json: String): Any? {
        return handler.parse(json) as ValueEvent?
    }
}
