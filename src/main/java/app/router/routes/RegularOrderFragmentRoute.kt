/*
 * Route for the regular order fragment with no args type, using FragmentRouteTarget as routeClass.
 * Each read of interceptors returns a new list holding LoginInterceptor's class name.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import app.router.RouteDefinition
import app.router.FragmentRouteTarget
import kotlin.reflect.KClass

public object RegularOrderFragmentRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = FragmentRouteTarget::class
    override val key: String get() = "com.torlanix.base.router.args.RegularOrderFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
}
