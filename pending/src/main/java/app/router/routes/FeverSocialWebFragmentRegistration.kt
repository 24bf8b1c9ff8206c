package app.router.routes

import com.torlanix.web.FeverSocialWebFragment
import gi.NavRegistry

/**
 * The fragment's class name serves as the key for FeverSocialWebFragmentRouteInfo.
 */
internal object FeverSocialWebFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            FeverSocialWebFragment::class.java.name,
            FeverSocialWebFragmentRouteInfo
        )
    }
}
