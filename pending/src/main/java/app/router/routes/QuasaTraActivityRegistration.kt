package app.router.routes

import com.torlanix.quasatra.QuasaTraActivity
import navigation.NavRegistry

/**
 * Registers QuasaTraActivity under its class name with QuasaTraActivityRouteInfo.
 */
object QuasaTraActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(QuasaTraActivity::class.java.name, QuasaTraActivityRouteInfo)
    }
}
