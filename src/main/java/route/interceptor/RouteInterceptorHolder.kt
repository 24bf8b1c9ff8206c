/*
 * Wraps an interceptor class key with a RouteInterceptorConfig created for that same key.
 */
package route.interceptor

import com.torlanix.nineyirouter.airport.RouteInterceptor
import kotlin.reflect.KClass

class RouteInterceptorHolder internal constructor(key: KClass<out RouteInterceptor>) {
    val key: KClass<out RouteInterceptor> = key

    val config = RouteInterceptorConfig(key)
}
