/*
 * Sets the interceptor's route predicate to NoRouteFilter, which returns false for every route.
 */
package garvinor

import route.interceptor.RouteInterceptorHolder

internal object RouteInterceptorConfig : (RouteInterceptorHolder) -> Unit {
    override fun invoke(holder: RouteInterceptorHolder) {
        holder.config.predicate = NoRouteFilter
    }
}
