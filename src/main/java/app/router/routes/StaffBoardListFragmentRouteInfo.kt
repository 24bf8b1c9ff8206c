/*
 * Supplies a RouteDefinition with a fixed string key, StaffBoardListFragmentArgs as its args
 * class, and no interceptors.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import com.torlanix.base.router.args.StaffBoardListFragmentArgs
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class StaffBoardListFragmentRouteInfo : RouteDefinition {
    override val key: String = "com.torlanix.base.router.args.StaffBoardListFragment"
    override val argsClass: KClass<*> = StaffBoardListFragmentArgs::class

    /**
     * Returns a newly built empty list each time it is read.
     */
    override val interceptors: ArrayList<String>
        get() = ArrayList()

    companion object {
        val instance = StaffBoardListFragmentRouteInfo()
    }
}
