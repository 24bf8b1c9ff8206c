/*
 * Wraps JS bridge calls as JsiCall events for the current listener; with no listener set, calls
 * are dropped.
 */
package app.webview.event

import jsbridge.JsTargetMethod as JsMethod

class WebViewEventDispatcher {
    var listener: WebViewEventReceiver? = null

    fun send(method: JsMethod, value: String?) {
        listener?.onEvent(WebViewEvent.JsiCall(method, value))
    }
}
