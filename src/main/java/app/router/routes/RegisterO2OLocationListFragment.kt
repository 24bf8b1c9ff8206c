/*
 * When invoked, binds the O2OLocationListFragment class name to O2OLocationListFragmentRoute in
 * the registry.
 */
package app.router.routes

import app.router.NavRegistry

internal object RegisterO2OLocationListFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(com.torlanix.o2oshop.newlocation.O2OLocationListFragment::class.java.name, O2OLocationListFragmentRoute)
    }

}
