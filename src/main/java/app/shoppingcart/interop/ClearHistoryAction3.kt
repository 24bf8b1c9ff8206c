/*
 * Function object that clears the web controller's history on each call.
 */
package app.shoppingcart.interop

import webview.WebController

class ClearHistoryAction3(private val webController: WebController) : () -> Unit {
    override fun invoke() = webController.clearHistory()
}
