/*
 * Forwards a finished route to onRouteAfter. A null callback makes this a no-op.
 */
package app.router

import com.torlanix.nineyirouter.RouteMeta

/**
 * 路由跳转后的回调。
 */
class RouteInterceptorCallback(val callback: AddToCartCoroutine?) : (RouteMeta) -> Unit {
    override fun invoke(routeMeta: RouteMeta) {
        callback?.onRouteAfter(routeMeta)
    }
}
