package bridge

import jsbridge.JsTargetMethod

/** Names the page message whose data the annotated class holds: its event name and entry point. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BridgeEvent(val eventName: String, val method: JsTargetMethod)
