package app.callbacks

import com.torlanix.nineyirouter.RouteMeta

/**
 * For RouteInterceptInitializer: a route met inside the content holder is opened
 * from outside it as it is (the holder itself then closes).
 */
object InnerToOuterMapper : (RouteMeta) -> RouteMeta {
    override fun invoke(meta: RouteMeta): RouteMeta = meta
}
