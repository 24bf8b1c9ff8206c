/*
 * Calls the activity's CartBridge, reruns handleIntent on its current intent, then clears the web
 * controller's history.
 */
package app.shoppingcart.interop

import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

class RefreshCartLambda(private val activity: ShoppingCartV2Activity) : () -> Unit {
    override fun invoke() {
        activity.CartBridge()
        activity.handleIntent(activity.intent)
        activity.webController.clearHistory()
    }
}
