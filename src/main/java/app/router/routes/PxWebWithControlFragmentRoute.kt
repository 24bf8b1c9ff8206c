/*
 * Route definition for the PxWebWithControlFragment key, carrying PxWebFragmentArgs and the
 * LoginInterceptor class name in a list rebuilt on every read.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.PxWebFragmentArgs
import app.router.RouteDefinition

object PxWebWithControlFragmentRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.PxWebWithControlFragment"

    override val routeClass = PxWebFragmentArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
