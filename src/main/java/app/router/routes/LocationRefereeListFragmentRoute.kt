package app.router.routes

import app.router.NavRegistry

class LocationRefereeListFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = LocationRefereeListFragmentRoute()
    }

    /**
     * Registers the fragment under its fully qualified class name, so renaming it changes the key.
     */
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.settings.referee.LocationRefereeListFragment", LocationRefereeListFragmentRoute2)
    }
}
