/*
 * Exposes JavaScript-callable entry points on a WebView, each taking a JSON string from the page.
 * Payment, tracking, setApp and triggerApp pass the raw JSON, tagged with a JsTargetMethod, to the
 * base class's dispatch. getAppInfo reports the call to the optional event dispatcher, parses the
 * request and finds a handler by kind and name. It then attaches the task dispatcher to that
 * handler and returns the handler's answer to the page.
 */
package jsbridge

import android.webkit.JavascriptInterface
import app.util.JsonObjectSerializer
import app.webjs.WebTaskDispatcher
import app.webview.event.WebViewEventDispatcher
import tech.cherri.tpdirect.exception.TPDEasyWalletException
import ui.BaseJsBridge

class WebBridge(
    bridge: WebTaskDispatcher,
    eventDispatcher: WebViewEventDispatcher?,
) : BaseJsBridge(bridge, eventDispatcher) {
    // Unlike the other entry points, this one answers synchronously with the handler's result.
    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun getAppInfo(json: String?): String? {
        // The event goes out before parsing, so it is sent even when no handler matches and the
        // page gets null.
        eventDispatcher?.send(JsTargetMethod.AppInfo, json)

        val request = BaseJsBridge.parse(json)
        // Only the first handler whose kind is AppInfo and whose name equals the request's method
        // name is used.
        val handler = handlers.firstOrNull {
            it.method == JsTargetMethod.AppInfo && it.name == request.methodName
        } ?: return null

        // Attach runs on every call, just before handle.
        handler.attach(bridge)
        // A missing payload reaches the handler as null; otherwise it is serialized back to a JSON
        // string and passed with the callback id.
        return handler.handle(request.payload?.let {
            JsonObjectSerializer.serialize(it)
        }, request.callbackId)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun payment(json: String?) {
        dispatch(JsTargetMethod.Payment, json)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun sendTracking(json: String?) {
        dispatch(JsTargetMethod.Tracking, json)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun setApp(json: String?) {
        dispatch(JsTargetMethod.SetApp, json)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun triggerApp(json: String?) {
        dispatch(JsTargetMethod.TriggerApp, json)
    }
}
