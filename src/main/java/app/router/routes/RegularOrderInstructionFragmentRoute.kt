/*
 * Route for the regular order instruction fragment, with FragmentRouteTarget as routeClass in
 * place of an args class and, unlike RegularOrderFragmentRoute, no interceptors.
 */
package app.router.routes

import app.router.RouteDefinition
import app.router.FragmentRouteTarget
import kotlin.reflect.KClass

public object RegularOrderInstructionFragmentRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = FragmentRouteTarget::class
    override val key: String get() = "com.torlanix.base.router.args.RegularOrderInstructionFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf()
}
