package app.router.routes

import com.torlanix.web.ShoppingGuideFragment
import navigation.NavRegistry

/**
 * Registers ShoppingGuideFragment under its class name with ShoppingGuideFragmentRouteInfo.
 */
object ShoppingGuideFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(ShoppingGuideFragment::class.java.name, ShoppingGuideFragmentRouteInfo)
    }
}
