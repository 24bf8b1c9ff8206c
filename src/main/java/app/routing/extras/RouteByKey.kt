package app.routing.extras

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta

/** Routes by route key, for callers that have no arguments to attach. */
object Router {
    /** The route for [key] (see [com.torlanix.nineyirouter.Router.build]). */
    @JvmStatic
    fun route(key: String): RouteMeta = com.torlanix.nineyirouter.Router.build(key)

    /** The route for [key] carrying [args] (added to the route's args). */
    @JvmStatic
    fun route(key: String, args: Bundle): RouteMeta = route(key).apply { this.args.putAll(args) }

    /**
     * The route for [key] with [args] (none: nothing added), as BrivaNorClickListener builds it;
     * [defaults] is the compiled call's mask of the arguments left at their defaults.
     */
    @JvmStatic
    fun createRoute(key: String, args: Bundle?, defaults: Int): RouteMeta = if (args == null) route(key) else route(key, args)
}
