/*
 * Sends a task's script two ways: as a JsTaskCall event to the bridge's listener when a bridge
 * exists, and by posting evaluateJavascript to the weakly held web view, which passes the result
 * back to the task. Both routes can run for the same task.
 */
package app.webjs

import java.lang.ref.WeakReference
import app.webview.event.WebViewEvent
import app.webview.event.WebViewEventDispatcher
import wi.BridgeWebView

class WebTaskDispatcher(
    private val bridge: WebViewEventDispatcher?
) {

    var viewRef: WeakReference<BridgeWebView>? = null

    fun dispatchTask(task: WebTask) {
        if (bridge != null) {
            val script = task.getScript()
            bridge.listener?.onEvent(WebViewEvent.JsTaskCall(script))
        }

        // UI Task 使用post執行
        viewRef?.get()?.let { view ->
            view.post { view.evaluateJavascript(task.getScript()) { result -> task.onResult(result) } }
        }
    }
}
