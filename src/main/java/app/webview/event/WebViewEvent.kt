/*
 * Closed set of events a WebView layer can report. It covers loads and requests with their auth
 * state, request and web errors, and console output. It also covers JS bridge calls, a log count,
 * received titles, and script tasks, so a when over it can be exhaustive.
 */
package app.webview.event

import jsbridge.JsTargetMethod as JsMethod

sealed interface WebViewEvent {
    data class LoadUrl(
        val hasAuth: Boolean,
        val isIntercepted: Boolean,
        val url: String
    ) : WebViewEvent

    data class Request(val hasAuth: Boolean, val url: String) : WebViewEvent

    data class RequestError(val code: String, val hasAuth: Boolean, val url: String) : WebViewEvent

    data class WebError(
        val code: String,
        val description: String,
        val hasAuth: Boolean,
        val url: String
    ) : WebViewEvent

    data class ConsoleLog(
        val line: Int,
        val source: String,
        val messageLevel: ConsoleMessageLevel,
        val message: String
    ) : WebViewEvent

    /**
     * Payload is nullable, matching WebViewEventDispatcher.send.
     */
    data class JsiCall(val method: JsMethod, val payload: String?) : WebViewEvent

    data class SendAgathaEvent(val numberOfLog: Int) : WebViewEvent

    data class ReceiveTitle(val title: String) : WebViewEvent

    data class JsTaskCall(val script: String) : WebViewEvent
}
