package app.webview.event

/** Hears the web view's events (the bridge's page calls and scripts). */
fun interface WebViewEventReceiver {
    fun onEvent(event: WebViewEvent)
}
