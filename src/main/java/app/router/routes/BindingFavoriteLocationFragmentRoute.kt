/*
 * Adds one entry to a NavRegistry when invoked: the fully qualified name of
 * BindingFavoriteLocationFragment, paired with BindingFavoriteLocationRoute.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.BindingFavoriteLocationFragment

class BindingFavoriteLocationFragmentRoute : Function1<NavRegistry, Unit> {

    companion object {
        val instance = BindingFavoriteLocationFragmentRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(BindingFavoriteLocationFragment::class.java.name, BindingFavoriteLocationRoute)
    }
}
