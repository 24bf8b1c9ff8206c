/*
 * Supplies a RouteDefinition with a fixed string key, StampPointPageWebFragmentArg as its args
 * class, and one interceptor, LoginInterceptor, named by its fully qualified class name.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.StampPointPageWebFragmentArg
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class StampPointPageWebFragmentRouteInfo : RouteDefinition {
    override val key: String = "com.torlanix.base.router.args.StampPointPageWebFragment"
    override val argsClass: KClass<*> = StampPointPageWebFragmentArg::class

    /**
     * Rebuilt on every read, so each caller receives its own list.
     */
    override val interceptors: ArrayList<String>
        get() = ArrayList<String>().also {
            it.add(LoginInterceptor::class.java.name)
        }

    companion object {
        val instance = StampPointPageWebFragmentRouteInfo()
    }
}
