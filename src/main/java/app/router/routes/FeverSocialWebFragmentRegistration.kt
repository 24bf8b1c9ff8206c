/*
 * Registers FeverSocialWebFragmentRouteInfo.instance in a NavRegistry under the fully qualified
 * Java class name of FeverSocialWebFragment.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.FeverSocialWebFragment

internal object FeverSocialWebFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            FeverSocialWebFragment::class.java.name,
            FeverSocialWebFragmentRouteInfo.instance
        )
    }
}
