/*
 * Exposes view-item handling as an EventHandler by passing every call to one ViewItemHandler built
 * for the given activity.
 */
package app.analytics

import app.analytics.event.ViewItemEvent
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import executor.BridgeExecutor as Executor
import ui.EventHandler
import bridge.BridgeEvent as EventInfo
import jsbridge.JsTargetMethod as EventMethod

class ViewItemTracker(
    context: ShoppingCartV2Activity
) : EventHandler {

    // Event name and method come from the EventInfo annotation on the event class.
    private val handler = ViewItemHandler(
        ViewItemEvent::class.annotations.firstOrNull { it is EventInfo } as? EventInfo,
        context
    )

    /**
     * The cast only checks the type; the inner handler does the null check. Its result is dropped
     * and null is returned.
     */
    override fun handleEvent(data: Any?, buildInfo: String?): String? {
        val event = data as ViewItemEvent?
        handler.handleEvent(event, buildInfo)
        return null
    }

    /**
     * Returns null when ViewItemEvent has no EventInfo annotation, and getMethod does the same.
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
     * Narrows the parsed object to ViewItemEvent? and throws ClassCastException if parse yields
     * another type.
     */
    override fun parse(json: String): Any? {
        return handler.parse(json) as ViewItemEvent?
    }
}
