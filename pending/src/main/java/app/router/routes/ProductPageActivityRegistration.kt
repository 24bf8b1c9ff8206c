package app.router.routes

import com.torlanix.product.ProductPageActivity
import gi.NavRegistry

/**
 * Registers the product page under its class name, pointing to ProductPageActivityRoute.
 */
internal object ProductPageActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            ProductPageActivity::class.java.name,
            ProductPageActivityRoute
        )
    }
}
