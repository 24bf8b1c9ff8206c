/*
 * Adapts the web controller to BackHandler. goBackIfPossible steps the web view back one page when
 * it can and reports whether it did, and it returns false when there is no holder or web view.
 * Equality requires the other object to be a BackHandler and a FunctionAdapter with an equal
 * delegate. hashCode uses the same delegate, a goBack reference bound to this controller.
 */
package app.shoppingcart.interop

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BackHandler
import webview.WebController

class WebViewBackHandler(private val webController: WebController) : BackHandler, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        if (other is BackHandler && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun goBackIfPossible(): Boolean =
        webController.webViewHolder()
            ?.webView
            ?.let { wv ->
                if (wv.canGoBack()) {
                    wv.goBack()
                    true
                } else {
                    false
                }
            } == true

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(0, webController, WebController::class.java, "goBack", "goBack()Z", 0)

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
