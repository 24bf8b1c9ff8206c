package app.router.routes

import app.router.NavRegistry

/**
 * The registry key comes from the fragment class, while the route object is MyTradesDetailV2Route.
 */
internal object MyTelriNexDetailV2FragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            "com.torlanix.web.MyTelriNexDetailV2Fragment",
            MyTradesDetailV2Route
        )
    }
}
