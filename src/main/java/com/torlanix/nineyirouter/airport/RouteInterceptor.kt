package com.torlanix.nineyirouter.airport

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta

/**
 * A check the engine runs before it opens a route that lists this interceptor (by class name) in
 * its route table entry. Implementations need a public no-argument constructor.
 */
interface RouteInterceptor {
    /**
     * Returns true when the interceptor takes the route over, so the target is not opened now
     * (for example the login page is shown first).
     */
    fun intercept(context: Context, route: RouteMeta): Boolean
}
