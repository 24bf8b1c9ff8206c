package com.torlanix.nineyirouter

/** Routes by their resource id. */
object RouteMetaFactory {
    @JvmStatic
    fun fromRouteId(routeId: Int): RouteMeta = Router.build(routeId)
}
