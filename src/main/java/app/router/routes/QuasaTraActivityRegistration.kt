package app.router.routes

import app.router.NavRegistry
import com.torlanix.quasatra.QuasaTraActivity

/**
 * Registers QuasaTraActivity under its class name with QuasaTraActivityRouteInfo.
 */
object QuasaTraActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(QuasaTraActivity::class.java.name, QuasaTraActivityRouteInfo.instance)
    }
}
