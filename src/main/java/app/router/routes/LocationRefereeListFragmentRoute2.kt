/*
 * Route definition for the LocationRefereeListFragment key. It declares no interceptors.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.LocationRefereeListFragmentArgs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object LocationRefereeListFragmentRoute2 : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.LocationRefereeListFragment"

    /**
     * The route's arguments are typed as LocationRefereeListFragmentArgs, not the generic
     * FragmentRouteTarget.
     */
    override val argsClass: KClass<out Any> get() = LocationRefereeListFragmentArgs::class as KClass<out Any>

    override val interceptors: ArrayList<String> get() {
        return arrayListOf()
    }
}
