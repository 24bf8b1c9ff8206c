package com.torlanix.nineyirouter


/**
 * Entry point for building routes by key; open a built route with [RouteMeta.routeWithCallback].
 */
object Router {
    /** The router, as Java callers name it (RegisterStatusObserver). */
    @JvmField
    val instance: Router = this


    /** The route for a key (a screen's route key, e.g. "com.torlanix.base.router.args.MainActivity"). */
    @JvmStatic
    fun build(key: String): RouteMeta = NyRouterEngine.getInstance().buildRoute(key)

    /** The route for a route id resource (see [NyRouterEngine.buildRoute]). */
    @JvmStatic
    fun build(keyRes: Int): RouteMeta = NyRouterEngine.getInstance().buildRoute(keyRes)

    @JvmStatic
    fun buildRoute(key: String): RouteMeta = build(key)

    @JvmStatic
    fun buildRoute(keyRes: Int): RouteMeta = build(keyRes)

    /** [build] under the name the card manager calls. */
    fun getRouteMeta(key: String): RouteMeta = build(key)
}
