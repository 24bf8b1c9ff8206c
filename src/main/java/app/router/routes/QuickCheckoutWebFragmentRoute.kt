/*
 * Route definition for the QuickCheckoutWebFragment key with QuickCheckoutWebFragmentArgs and a
 * single LoginInterceptor entry, rebuilt each time the getter is read.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.QuickCheckoutWebFragmentArgs
import app.router.RouteDefinition

object QuickCheckoutWebFragmentRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.QuickCheckoutWebFragment"

    override val routeClass = QuickCheckoutWebFragmentArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
