package app.router.routes

import app.router.NavRegistry

/**
 * Registers under the spec chart activity's class name, pointing to
 * ProductSpecChartWebActivityRoute.
 */
internal object ProductSpecChartWebActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            "com.torlanix.product.productplus.ProductSpecChartWebActivity",
            ProductSpecChartWebActivityRoute
        )
    }
}
