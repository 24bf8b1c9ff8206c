/*
 * Function object that loads the given URL through the web controller.
 */
package app.shoppingcart.interop

import webview.WebController

class LoadUrlAction(private val receiver: WebController) : (String) -> Unit {
    override fun invoke(url: String) = receiver.loadUrl(url)
}
