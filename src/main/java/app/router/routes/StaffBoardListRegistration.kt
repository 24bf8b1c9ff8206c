package app.router.routes

import app.router.NavRegistry

/**
 * Registers StaffBoardListFragment under its class name with StaffBoardListFragmentRouteInfo.
 */
object StaffBoardListRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.staffboard.StaffBoardListFragment", StaffBoardListFragmentRouteInfo.instance)
    }
}
