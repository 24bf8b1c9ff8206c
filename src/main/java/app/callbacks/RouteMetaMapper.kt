/*
 * Passes a RouteMeta's key and args to Router.route and returns whatever it gives.
 */
package app.callbacks

import app.routing.extras.Router
import com.torlanix.nineyirouter.RouteMeta

internal object RouteMetaMapper : (RouteMeta) -> Any? {
    override fun invoke(routeMeta: RouteMeta): Any? = routeMeta.run {
        Router.route(key, args)
    }
}
