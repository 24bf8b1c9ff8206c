package app.router.routes

import ii.RouteDefinition
import li.FragmentRouteTarget
import kotlin.reflect.KClass

/**
 * Unlike RegularOrderFragmentRoute, this route has no interceptors, so it opens without logging
 * in.
 */
public object RegularOrderInstructionFragmentRoute : RouteDefinition {
    override fun getRouteClass(): KClass<*> = FragmentRouteTarget::class
    override fun getKey(): String = "com.torlanix.base.router.args.RegularOrderInstructionFragment"
    override fun getInterceptors(): ArrayList<String> = arrayListOf()
}
