package app.routing.extras

import android.os.Bundle
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.RouteMeta

// Web route for a key, optionally carrying extra arguments in a bundle.

object WebRoutes {
    fun createWebRoute(bundle: Bundle, key: String): RouteMeta {
        return webViewContentRoute(WebActivityArgs(key, bundle))
    }

    fun createWebRouteForKey(key: String): RouteMeta {
        // Passes an empty bundle, so the route carries no extra arguments.
        return createWebRoute(Bundle(), key)
    }

    /** The route of [key] carrying [bundle] ([createWebRoute]). */
    fun routeWithBundle(bundle: Bundle, key: String): RouteMeta = createWebRoute(bundle, key)
}
