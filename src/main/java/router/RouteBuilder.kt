package router

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta

/**
 * The route to [key] with [args] (none: empty), as LoginSimpleFragment builds it;
 * [defaults] is the compiled call's mask of the arguments left at their defaults.
 */
object RouteBuilder {
    @JvmStatic
    fun build(key: String, args: Bundle?, defaults: Int): RouteMeta = buildRoute(args ?: Bundle(), key)
}
