/*
 * Supplies the RouteDefinition that ShoppingCartActivityRoute registers: a fixed string key,
 * ShoppingCartActivityArgs as its args class, and LoginInterceptor as its only interceptor.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class ShoppingCartActivityRouteInfo : RouteDefinition {

    override val key: String = "com.torlanix.base.router.args.ShoppingCartActivity"

    override val argsClass: KClass<*> = ShoppingCartActivityArgs::class

    /**
     * Each read builds a fresh one-element list, so changes made by callers never persist.
     */
    override val interceptors: ArrayList<String>
        get() = ArrayList<String>().also {
            it.add(LoginInterceptor::class.java.name)
        }

    companion object {
        val instance = ShoppingCartActivityRouteInfo()
    }
}
