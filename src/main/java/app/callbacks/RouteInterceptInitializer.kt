/*
 * Configures a route interceptor holder for a content holder activity. Routes are mapped by
 * InnerToOuterMapper, and an intercepted route is opened from the activity, which then finishes.
 */
package app.callbacks

import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.nineyirouter.RouteMeta
import route.interceptor.RouteInterceptorHolder

class RouteInterceptInitializer(private val activity: ContentFragmentHolderActivity)
    : (RouteInterceptorHolder) -> Unit {

    override fun invoke(holder: RouteInterceptorHolder) {
        val config = holder.config
        config.innerToOuter = InnerToOuterMapper
        config.onIntercept = { meta: RouteMeta ->
            meta.routeWithCallback(activity, null)
            activity.finish()
        }
    }
}
