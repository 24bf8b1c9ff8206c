package app.router.routes

import app.router.NavRegistry

/**
 * Registers RegularOrderFragment under its class name with RegularOrderFragmentRoute.
 */
object RegularOrderFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.web.RegularOrderFragment", RegularOrderFragmentRoute)
    }
}
