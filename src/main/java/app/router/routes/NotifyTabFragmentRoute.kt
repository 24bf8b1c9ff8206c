package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass

/** The member's notifications by tab; a logged-out user logs in first. */
object NotifyTabFragmentRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = FragmentRouteTarget::class
    override val key: String get() = "com.torlanix.base.router.args.NotifyTabFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
}
