/*
 * When invoked, registers the fully qualified class name of LocationRefereeListFragment in the
 * given NavRegistry, paired with LocationRefereeListFragmentRoute2.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.settings.referee.LocationRefereeListFragment

class LocationRefereeListFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = LocationRefereeListFragmentRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(LocationRefereeListFragment::class.java.name, LocationRefereeListFragmentRoute2)
    }
}
