package app.router.routes

import app.router.NavRegistry

internal object RegisterBrandListFragment : (NavRegistry) -> Unit {
    /**
     * Keys the route by the fragment's class name.
     */
    override fun invoke(registry: NavRegistry) {
            registry.bind("com.torlanix.productbrand.list.BrandListFragment", BrandListFragmentRoute)
    }

}
