package com.torlanix.nineyirouter

/** Looks up a route by its key (the route table's pattern). */
object RouteFinder {
    @JvmStatic
    fun find(key: String): RouteMeta = Router.build(key)
}
