/*
 * When invoked, binds BrandTelreMexActivity's class name to BrandSalePageActivityRoute in the
 * given NavRegistry.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.productbrand.category.BrandTelreMexActivity

internal object RegisterBrandTelreMexActivity : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.bind(BrandTelreMexActivity::class.java.name, BrandSalePageActivityRoute)
    }

}
