/*
 * Route definition keyed by a fixed string that uses FragmentRouteTarget as its argument class and
 * returns an empty interceptor list.
 */
package app.router.routes

import kotlin.reflect.KClass
import app.router.RouteDefinition
import app.router.FragmentRouteTarget

object PointSwapRelayWebViewRoute : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.PointSwapRelayWebView"
    override val interceptors: ArrayList<String> get() = arrayListOf()
    override val argsClass: KClass<*> get() = FragmentRouteTarget::class
}
