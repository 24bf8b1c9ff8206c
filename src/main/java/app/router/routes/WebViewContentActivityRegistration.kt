/*
 * Registers WebViewContentActivityRoute under WebViewContentActivity's Java class name, which
 * equals the key string webActivityRoute passes to createRouteMeta.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.WebViewContentActivity

internal object WebViewContentActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            WebViewContentActivity::class.java.name,
            WebViewContentActivityRoute
        )
    }
}
