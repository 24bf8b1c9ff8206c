package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import ii.RouteDefinition
import li.FragmentRouteTarget
import kotlin.reflect.KClass

/**
 * Every navigation to this fragment passes through LoginInterceptor first, so the user must be
 * logged in.
 */
public object RegularOrderFragmentRoute : RouteDefinition {
    /**
     * The route class is the generic fragment target, not an argument type, so no typed arguments
     * are bound.
     */
    override fun getRouteClass(): KClass<*> = FragmentRouteTarget::class
    override fun getKey(): String = "com.torlanix.base.router.args.RegularOrderFragment"
    override fun getInterceptors(): ArrayList<String> = arrayListOf(LoginInterceptor::class.java.name)
}
