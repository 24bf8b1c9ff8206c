/*
 * Route definition keyed by a fixed string that requires the login interceptor and uses the
 * generic FragmentRouteTarget as its argument class.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import kotlin.reflect.KClass
import app.router.RouteDefinition
import app.router.FragmentRouteTarget

object BrivaNorFragmentEntryV3Route : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.BrivaNorFragmentEntryV3"
    /**
     * The getter builds a new list on each read, so edits to one result never reach later reads.
     */
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    override val argsClass: KClass<*> get() = FragmentRouteTarget::class
}
