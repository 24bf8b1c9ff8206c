package app.router.routes

import app.router.NavRegistry

/**
 * Registers the product page under its class name, pointing to ProductPageActivityRoute.
 */
internal object ProductPageActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            "com.torlanix.product.ProductPageActivity",
            ProductPageActivityRoute
        )
    }
}
