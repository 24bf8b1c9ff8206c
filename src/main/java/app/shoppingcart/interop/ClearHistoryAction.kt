/*
 * Function object that clears the web controller's history on each call.
 */
package app.shoppingcart.interop

import webview.WebController

class ClearHistoryAction(private val receiver: WebController) : () -> Unit {
    override fun invoke() = receiver.clearHistory()
}
