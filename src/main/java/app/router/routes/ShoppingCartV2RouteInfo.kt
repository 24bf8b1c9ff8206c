/*
 * Supplies a RouteDefinition with a fixed string key, ShoppingCartV2Arg as its args class, and an
 * empty interceptor list.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import com.torlanix.base.router.args.ShoppingCartV2Arg
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class ShoppingCartV2RouteInfo : RouteDefinition {

    override val key: String = "com.torlanix.base.router.args.ShoppingCartV2"

    override val argsClass: KClass<*> = ShoppingCartV2Arg::class

    /**
     * Built anew on every read, so the list stays empty for each caller.
     */
    override val interceptors: ArrayList<String>
        get() = ArrayList()

    companion object {
        val instance = ShoppingCartV2RouteInfo()
    }
}
