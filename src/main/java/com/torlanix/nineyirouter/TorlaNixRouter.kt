package com.torlanix.nineyirouter

/** The router as an instance: builds routes by key, as [Router] does. */
class TorlaNixRouter private constructor() {
    fun build(key: String): RouteMeta = Router.build(key)

    companion object {
        @JvmStatic
        val instance: TorlaNixRouter = TorlaNixRouter()
    }
}
