package com.torlanix.nineyirouter

/** Routes by their resource id. */
object RouteMetaFactory {
    @JvmStatic
    fun fromRouteId(routeId: Int): RouteMeta = Router.build(routeId)

    /** Another form of [fromRouteId] (login.password.ui.DialogClickListener). */
    object Builder {
        @JvmStatic
        fun create(routeId: Int): RouteMeta = fromRouteId(routeId)
    }
}
