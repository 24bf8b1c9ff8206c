package app.router.routes

import app.router.dsl.NavRegistry
import com.torlanix.navigationpage.NavigationPageActivity

class NavigationPageActivityRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = NavigationPageActivityRoute()
    }

    /**
     * Registers the activity under its fully qualified class name as the key.
     */
    override fun invoke(registry: NavRegistry) {
        registry.register(NavigationPageActivity::class.java.name, NavigationPageActivityRouteInfo.instance)
    }
}
