package app.router.routes

import app.router.dsl.NavRegistry
import com.torlanix.px.telremex.PxTelreMexMainFragment

class PxTelreMexMainFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = PxTelreMexMainFragmentRoute()
    }

    /**
     * Registers the fragment under its fully qualified class name, so renaming it changes the key.
     */
    override fun invoke(registry: NavRegistry) {
        registry.register(PxTelreMexMainFragment::class.java.name, PxTelreMexMainFragmentRouteInfo.instance)
    }
}
