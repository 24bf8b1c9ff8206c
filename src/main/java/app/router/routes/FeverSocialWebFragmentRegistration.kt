package app.router.routes

import app.router.NavRegistry

/**
 * The fragment's class name serves as the key for FeverSocialWebFragmentRouteInfo.
 */
internal object FeverSocialWebFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            "com.torlanix.web.FeverSocialWebFragment",
            FeverSocialWebFragmentRouteInfo.instance
        )
    }
}
