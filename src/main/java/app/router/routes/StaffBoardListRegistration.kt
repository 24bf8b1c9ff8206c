/*
 * Registers the shared StaffBoardListFragmentRouteInfo instance in the NavRegistry, keyed by the
 * fragment's fully qualified JVM class name.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.staffboard.StaffBoardListFragment

object StaffBoardListRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(StaffBoardListFragment::class.java.name, StaffBoardListFragmentRouteInfo.instance)
    }
}
