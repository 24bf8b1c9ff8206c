/*
 * When invoked, binds ShoppingCartV2Activity's class name to the shared
 * ShoppingCartV2RouteInfo.instance in the registry.
 */
package app.router.routes

import app.router.NavRegistry

internal object RegisterShoppingCartV2Activity : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.bind(com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity::class.java.name, ShoppingCartV2RouteInfo.instance)
    }

}
