/*
 * Route definition for the O2OLocationListFragment key. It declares no interceptors.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.O2OLocationListFragmentArgs
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object O2OLocationListFragmentRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.O2OLocationListFragment"

    /**
     * The arguments are typed as O2OLocationListFragmentArgs rather than the generic
     * FragmentRouteTarget.
     */
    override val argsClass: KClass<out Any> get() = O2OLocationListFragmentArgs::class as KClass<out Any>

    override val interceptors: ArrayList<String> get() {
        return arrayListOf()
    }
}
