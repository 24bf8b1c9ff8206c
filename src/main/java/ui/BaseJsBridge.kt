package ui

import app.util.JsonObjectSerializer
import app.webjs.JsTaskPayload
import app.webjs.TriggerWebTask
import app.webjs.WebTaskDispatcher
import app.webview.event.WebViewEventDispatcher
import bridge.AppStatusMethod
import bridge.BridgeEvent
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import jsbridge.JsTargetMethod

/**
 * The JS bridge's base: the [handlers] of the page's messages, picked by entry point
 * and name. A page message is {"name": event name, "data": {...}, "callback": the page's request id};
 * a handler's answer goes back to the page through `triggerWeb` (see [Handler.handle]).
 */
abstract class BaseJsBridge(
    protected val bridge: WebTaskDispatcher,
    protected val eventDispatcher: WebViewEventDispatcher?,
) {
    val handlers = mutableListOf<Handler>()

    /** Hands a message of [method] to its handler; a message no handler takes is dropped. */
    protected fun dispatch(method: JsTargetMethod, json: String?) {
        eventDispatcher?.send(method, json)
        val request = parse(json)
        val handler = handlers.firstOrNull { it.method == method && it.name == request.methodName } ?: return
        handler.attach(bridge)
        handler.handle(request.payload?.let { JsonObjectSerializer.serialize(it) }, request.callbackId)
    }

    /** A page message as read: no name when the JSON can't be read. */
    class Request(val methodName: String?, val payload: JsonElement?, val callbackId: String?)

    /** The handler of one page message ([method], [name]); [answer] gives its JSON answer or null. */
    abstract class Handler(val method: JsTargetMethod?, val name: String?) {
        private var dispatcher: WebTaskDispatcher? = null

        fun attach(dispatcher: WebTaskDispatcher) {
            this.dispatcher = dispatcher
        }

        /** Answers the payload; a non-null answer also goes to the page's `triggerWeb`. */
        fun handle(payload: String?, callbackId: String?): String? {
            val answer = answer(payload) ?: return null
            dispatcher?.dispatchTask(TriggerWebTask(JsTaskPayload(name.orEmpty(), JsonParser.parseString(answer), callbackId)))
            return answer
        }

        abstract fun answer(payload: String?): String?
    }

    companion object {
        fun parse(json: String?): Request {
            val message = runCatching { JsonParser.parseString(json.orEmpty()).asJsonObject }.getOrNull()
                ?: return Request(null, null, null)
            return Request(
                message.get("name")?.takeIf { it.isJsonPrimitive }?.asString,
                message.get("data")?.takeIf { !it.isJsonNull },
                message.get("callback")?.takeIf { it.isJsonPrimitive }?.asString,
            )
        }

        /** A handler named by [type]'s [BridgeEvent] annotation. */
        fun handler(type: Class<*>, answer: (String?) -> String?): Handler {
            val info = type.getAnnotation(BridgeEvent::class.java)
            return object : Handler(info?.method, info?.eventName) {
                override fun answer(payload: String?) = answer(payload)
            }
        }

        /** A built app-question handler ([AppStatusMethod]) on the bridge. */
        fun handler(status: AppStatusMethod): Handler = object : Handler(status.method, status.eventName()) {
            override fun answer(payload: String?) = status.execute(status.parse(payload ?: "{}"), null)
        }

        /** A built page-event handler ([EventHandler], e.g. analytics) on the bridge. */
        fun handler(event: EventHandler): Handler = object : Handler(event.getMethod(), event.getEventName()) {
            override fun answer(payload: String?) = event.handleEvent(event.parse(payload ?: "{}"), null)
        }

        /** A built app-action handler ([JsMethodHandler]) on the bridge. */
        fun handler(action: JsMethodHandler<*>): Handler = object : Handler(action.method, action.eventName) {
            override fun answer(payload: String?) = action.execute(payload ?: "{}", null)
        }
    }
}
