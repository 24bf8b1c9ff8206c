/*
 * When invoked, binds PointSwapRelayWebView's class name to PointSwapRelayWebViewRoute in the
 * given NavRegistry.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.PointSwapRelayWebView

internal object RegisterPointSwapRelayWebView : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(PointSwapRelayWebView::class.java.name, PointSwapRelayWebViewRoute)
    }

}
