/*
 * Registers the shared ShoppingGuideFragmentRouteInfo instance in the NavRegistry, keyed by the
 * fragment's fully qualified JVM class name.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.ShoppingGuideFragment

object ShoppingGuideFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(ShoppingGuideFragment::class.java.name, ShoppingGuideFragmentRouteInfo.instance)
    }
}
