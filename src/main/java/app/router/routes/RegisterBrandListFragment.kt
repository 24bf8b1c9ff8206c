/*
 * When invoked, binds BrandListFragment's class name to BrandListFragmentRoute in the given
 * NavRegistry.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.productbrand.list.BrandListFragment

internal object RegisterBrandListFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(BrandListFragment::class.java.name, BrandListFragmentRoute)
    }

}
