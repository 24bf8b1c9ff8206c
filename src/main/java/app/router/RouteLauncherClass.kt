package app.router

import com.torlanix.nineyirouter.NyRouterEngine
import com.torlanix.nineyirouter.RouteMeta

/** The destination class of a complex route, as the route table registers it for the route's key. */
val RouteMeta.launcherClass: String?
    get() = NyRouterEngine.getInstance().find(key)?.launcherClass
