package app.router.routes

import com.torlanix.staffboard.StaffBoardListFragment
import navigation.NavRegistry

/**
 * Registers StaffBoardListFragment under its class name with StaffBoardListFragmentRouteInfo.
 */
object StaffBoardListRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(StaffBoardListFragment::class.java.name, StaffBoardListFragmentRouteInfo)
    }
}
