package app.callbacks

import com.torlanix.nineyirouter.RouteMeta

/**
 * Issue #22 (gap for RouteInterceptInitializer): a route met inside the content holder is opened
 * from outside it as it is (the holder itself then closes).
 */
object InnerToOuterMapper : (RouteMeta) -> RouteMeta {
    override fun invoke(meta: RouteMeta): RouteMeta = meta
}
