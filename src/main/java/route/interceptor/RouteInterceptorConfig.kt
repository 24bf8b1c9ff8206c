package route.interceptor

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor
import kotlin.reflect.KClass

/**
 * Optional hooks for one interceptor class; each stays null until assigned.
 */
class RouteInterceptorConfig internal constructor(key: KClass<out RouteInterceptor>) {
    val key: KClass<out RouteInterceptor> = key
    var beforeAction: ((RouteMeta) -> Unit)? = null
    var transform: ((RouteMeta) -> RouteMeta)? = null
    var predicate: ((RouteMeta) -> Boolean)? = null
    /** Run instead of the route when a member is logged in (LoginStatusCheckInterceptor). */
    var onLoggedIn: ((RouteMeta) -> Unit)? = null
    /** Run instead of the interceptor's own action when it stops the route (LoginInterceptor). */
    var onIntercept: ((RouteMeta) -> Unit)? = null
    /** Maps a route met inside a host screen to the one opened outside it (RouteInterceptInitializer). */
    var innerToOuter: ((RouteMeta) -> RouteMeta)? = null
}
