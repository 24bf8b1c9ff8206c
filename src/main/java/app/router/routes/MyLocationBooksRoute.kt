/*
 * Route definition for the MyLocationBooksFragment key, using FragmentRouteTarget as its route
 * class and naming LoginInterceptor as its interceptor.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import app.router.RouteDefinition
import app.router.FragmentRouteTarget

object MyLocationBooksRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.MyLocationBooksFragment"

    override val routeClass = FragmentRouteTarget::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
