package app.router.routes

import app.router.NavRegistry
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity

internal object RegisterShoppingCartV2Activity : (NavRegistry) -> Unit {
    /**
     * Binds by the activity's class name, so moving the class changes the key.
     */
    override fun invoke(registry: NavRegistry) {
        registry.bind(ShoppingCartV2Activity::class.java.name, ShoppingCartV2RouteInfo)
    }

}
