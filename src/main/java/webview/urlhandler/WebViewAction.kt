/*
 * Named nativeControl values; NativeControlUrlHandler compares the query value against
 * FINISH_WEBVIEW's key.
 */
package webview.urlhandler

enum class WebViewAction(val key: String) {
    FINISH_WEBVIEW("closeWebView"),
}
