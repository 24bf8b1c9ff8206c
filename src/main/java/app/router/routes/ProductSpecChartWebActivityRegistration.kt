/*
 * Registers ProductSpecChartWebActivityRoute in a NavRegistry, keyed by the fully qualified Java
 * class name of ProductSpecChartWebActivity.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.product.productplus.ProductSpecChartWebActivity

internal object ProductSpecChartWebActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            ProductSpecChartWebActivity::class.java.name,
            ProductSpecChartWebActivityRoute
        )
    }
}
