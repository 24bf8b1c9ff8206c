package app.router

import com.torlanix.nineyirouter.RouteMeta

/**
 * Callback of one routing request; every method has an empty default, so a caller overrides only
 * what it needs.
 */
interface AddToCartCoroutine {
    /** The key is in the route table and the target is about to open. */
    fun onRouteFound(route: RouteMeta) {}

    /** The key is not in the route table, or its target class is not in the app. */
    fun onRouteLost(route: RouteMeta) {}

    /** An interceptor took the route over; the target was not opened. */
    fun onRouteInterrupted(route: RouteMeta) {}

    /** The target was opened. */
    fun onRouteAfter(route: RouteMeta) {}
}
