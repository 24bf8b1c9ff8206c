/*
 * When invoked, registers the fully qualified class name of ShoppingCartActivity in the
 * NavRegistry, paired with the shared ShoppingCartActivityRouteInfo, which lists LoginInterceptor.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity

class ShoppingCartActivityRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = ShoppingCartActivityRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(ShoppingCartActivity::class.java.name, ShoppingCartActivityRouteInfo.instance)
    }
}
