/*
 * Deferred deep-link step that reads MainActivityArgs from the holder activity's extras and
 * follows the route found there. It returns true only when an activity and a route were both
 * present.
 */
package app.callbacks

import com.torlanix.base.router.args.MainActivityArgs
import navargs.RouteArgsLazy

class MainActivityRoute(private val holder: DeepLinkHandler2) : () -> Boolean {

    override fun invoke(): Boolean {
        var parsed = false
        holder.activity?.also { activity ->
            val args = RouteArgsLazy(MainActivityArgs::class, FragmentActivityExtras(activity)).value
            args.route?.also { route ->
                route.routeWithCallback(holder.activity, null)
                parsed = true
            }
        }
        return parsed
    }
}
