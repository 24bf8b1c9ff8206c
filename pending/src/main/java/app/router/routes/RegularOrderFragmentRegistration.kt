package app.router.routes

import com.torlanix.web.RegularOrderFragment
import navigation.NavRegistry

/**
 * Registers RegularOrderFragment under its class name with RegularOrderFragmentRoute.
 */
object RegularOrderFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(RegularOrderFragment::class.java.name, RegularOrderFragmentRoute)
    }
}
