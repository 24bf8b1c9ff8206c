/*
 * Route definition linking the BindingFavoriteLocationFragment key to
 * BindingFavoriteLocationFragmentArgs, with LoginInterceptor as its single interceptor.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.BindingFavoriteLocationFragmentArgs
import app.router.RouteDefinition

object BindingFavoriteLocationRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.BindingFavoriteLocationFragment"

    override val routeClass = BindingFavoriteLocationFragmentArgs::class

    /**
     * Interceptors are listed as fully qualified class name strings, not as class references.
     */
    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
