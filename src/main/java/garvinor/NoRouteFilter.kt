/*
 * Route predicate that rejects every route meta by returning false.
 */
package garvinor

import com.torlanix.nineyirouter.RouteMeta

internal object NoRouteFilter : (RouteMeta) -> Boolean {
    override fun invoke(meta: RouteMeta): Boolean = false
}
