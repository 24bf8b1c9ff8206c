package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass

/**
 * The favourites list: a logged-in member's favourites, browsing history and
 * back-in-stock tabs; the int argument "tracePagerSelectedPosition" picks the first tab shown.
 */
object TraceListTabFragmentRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = FragmentRouteTarget::class
    override val key: String get() = "com.torlanix.base.router.args.TraceListTabFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
}
