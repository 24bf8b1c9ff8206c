package app.router.routes

import app.router.NavRegistry

/**
 * Registers QuasaTraActivity under its class name with QuasaTraActivityRouteInfo.
 */
object QuasaTraActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.quasatra.QuasaTraActivity", QuasaTraActivityRouteInfo.instance)
    }
}
