package com.torlanix.nineyirouter

/**
 * Route builders used by the route helper functions (app.router.routes).
 */
class RouteFactory {
    companion object {
        @JvmStatic
        fun createRouteMeta(key: String): RouteMeta = Router.build(key)
    }
}
