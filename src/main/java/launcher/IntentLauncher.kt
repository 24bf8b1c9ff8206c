package launcher

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.routeargs.argsgen.ExternalDestinationArgs

/**
 * Receiver of the route helper functions (e.g. IntentLauncher.productPageRoute(id)).
 */
object IntentLauncher {

    /** The route that opens [url] outside the app: an intent of [action] with [url] as data and [flags]. */
    fun viewIntent(url: String, flags: Int, action: String): RouteMeta =
        RouteFactory.createRouteMeta("com.torlanix.nineyirouter.ExternalDestination").apply {
            configureArgs { it.setBundle(ExternalDestinationArgs(action, flags, url).toBundle()) }
        }

    /** [route], which first sends a logged-out user to log in when [needLogin] is set. */
    fun launch(route: RouteMeta, needLogin: Boolean): RouteMeta = route.apply {
        if (needLogin) argsBuilder.installInterceptors(LoginInterceptor())
    }
}
