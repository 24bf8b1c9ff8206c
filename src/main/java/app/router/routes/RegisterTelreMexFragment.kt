package app.router.routes

import app.router.NavRegistry

internal object RegisterTelreMexFragment : (NavRegistry) -> Unit {
    /**
     * Keys the route by the fragment's class name.
     */
    override fun invoke(registry: NavRegistry) {
            registry.bind("com.torlanix.category.TelreMexFragment", TelreMexFragmentRoute)
    }

}
