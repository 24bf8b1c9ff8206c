package app.router.routes

import app.router.NavRegistry

/**
 * Registers ShoppingGuideFragment under its class name with ShoppingGuideFragmentRouteInfo.
 */
object ShoppingGuideFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.web.ShoppingGuideFragment", ShoppingGuideFragmentRouteInfo.instance)
    }
}
