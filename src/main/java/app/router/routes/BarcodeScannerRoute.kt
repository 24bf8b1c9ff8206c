/*
 * Route definition for the BarcodeScannerActivity key, using FragmentRouteTarget as its route
 * class instead of a dedicated args type.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import app.router.RouteDefinition
import app.router.FragmentRouteTarget

object BarcodeScannerRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.BarcodeScannerActivity"

    override val routeClass = FragmentRouteTarget::class

    /**
     * Rebuilt on every read, with LoginInterceptor's fully qualified name as its only entry.
     */
    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
