/*
 * Registers ProductPageActivityRoute in a NavRegistry under ProductPageActivity's fully qualified
 * Java class name.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.product.ProductPageActivity

internal object ProductPageActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            ProductPageActivity::class.java.name,
            ProductPageActivityRoute
        )
    }
}
