/*
 * Function object that loads the given URL through the web controller.
 */
package app.shoppingcart.interop

import webview.WebController

class LoadUrlAction6(private val webController: WebController) : (String) -> Unit {
    override fun invoke(url: String) = webController.loadUrl(url)
}
