package router

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** The route [key] carrying [args]. */
fun buildRoute(args: Bundle, key: String): RouteMeta = Router.build(key).apply { this.args.putAll(args) }
