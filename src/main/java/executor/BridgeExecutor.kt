package executor

import android.webkit.WebView

/** Runs a script in the page of the bridge (a handler's late answer to the page). */
class BridgeExecutor(private val webView: WebView) {
    fun run(script: String) {
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
