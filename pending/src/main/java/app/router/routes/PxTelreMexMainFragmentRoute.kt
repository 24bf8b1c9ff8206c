package app.router.routes

import com.torlanix.base.router.args.PxTelreMexMainFragmentArgs
import ii.RouteDefinition

/**
 * Route keyed to the sale-page list screen with an empty interceptor list, so it opens without a
 * login check.
 */
object PxTelreMexMainFragmentRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.PxTelreMexMainFragment"

    override val routeClass = PxTelreMexMainFragmentArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf()
}
