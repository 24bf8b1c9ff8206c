package app.router.routes

import app.router.NavRegistry

/**
 * Registers under the activity class name, pointing to WebViewContentActivityRoute.
 */
internal object WebViewContentActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            "com.torlanix.web.WebViewContentActivity",
            WebViewContentActivityRoute
        )
    }
}
