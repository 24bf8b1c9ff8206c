package com.torlanix.nineyirouter

/** Builds routes by key; modifiers are attached with [RouteMeta.addModifier]. */
class RouteBuilder private constructor() {

    fun build(key: String): RouteMeta = Router.build(key)

    companion object {
        @JvmStatic
        val instance = RouteBuilder()
    }
}
