/*
 * Module-internal contract for handling one WebViewEvent and returning a Boolean.
 */
package app.webview.event

internal interface WebViewEventListener {
    fun handle(event: WebViewEvent): Boolean
}
