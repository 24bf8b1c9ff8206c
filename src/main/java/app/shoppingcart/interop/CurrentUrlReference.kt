/*
 * Returns the web view's current URL, or an empty string when the holder or URL is null.
 */
package app.shoppingcart.interop

import webview.WebController

class CurrentUrlReference(private val receiver: WebController) : () -> String {
    override fun invoke(): String {
        return receiver.webViewHolder()?.currentUrl ?: ""
    }
}
