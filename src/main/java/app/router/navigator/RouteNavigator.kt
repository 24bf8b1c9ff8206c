package app.router.navigator

import android.content.Context
import app.router.RouteInterceptorCallback
import com.torlanix.nineyirouter.RouteMeta

/**
 * Opens the target of a route of a kind the router cannot start by itself (e.g. a complex route's
 * destination class); [callback] is told once the target was opened.
 */
interface RouteNavigator {
    fun launch(route: RouteMeta, context: Context, callback: RouteInterceptorCallback)
}
