package app.router.routes

import com.torlanix.web.WebViewContentActivity
import gi.NavRegistry

/**
 * Registers under the activity class name, pointing to WebViewContentActivityRoute.
 */
internal object WebViewContentActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            WebViewContentActivity::class.java.name,
            WebViewContentActivityRoute
        )
    }
}
