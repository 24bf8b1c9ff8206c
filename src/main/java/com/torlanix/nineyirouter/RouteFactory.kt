package com.torlanix.nineyirouter

/**
 * Route builders used by the route helper functions (app.router.routes).
 */
class RouteFactory {
    companion object {
        @JvmStatic
        fun createRouteMeta(key: String): RouteMeta = Router.build(key)

        /** The route of the key [args]'s first entry, with [bundle] as its arguments; [intent] and [category] go along. */
        @JvmStatic
        fun create(type: app.navigation.IntentRoute, args: Array<Any>, intent: android.content.Intent, category: String, bundle: android.os.Bundle): RouteMeta =
            Router.build(args[0] as String).apply {
                intent.addCategory(category)
                this.args.putAll(bundle)
            }
    }
}
