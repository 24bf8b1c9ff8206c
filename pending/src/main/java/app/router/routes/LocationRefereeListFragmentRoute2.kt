package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.LocationRefereeListFragmentArgs
import kotlin.reflect.KClass

/**
 * The unchecked cast widens the args class to KClass<out Any> for the interface.
 */
@Suppress("UNCHECKED_CAST")
internal object LocationRefereeListFragmentRoute2 : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.base.router.args.LocationRefereeListFragment"

    override fun getArgsClass(): KClass<out Any> = LocationRefereeListFragmentArgs::class as KClass<out Any>

    /**
     * A new empty list on every call, so this route has no interceptors.
     */
    override fun getInterceptors(): ArrayList<String> {
        return arrayListOf()
    }
}
