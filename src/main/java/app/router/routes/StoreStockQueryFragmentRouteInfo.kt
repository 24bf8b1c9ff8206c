/*
 * Supplies a RouteDefinition with a fixed string key, StoreStockQueryFragmentArg as its args
 * class, and no interceptors.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import com.torlanix.base.router.args.StoreStockQueryFragmentArg
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class StoreStockQueryFragmentRouteInfo : RouteDefinition {
    override val key: String = "com.torlanix.base.router.args.StoreStockQueryFragment"
    override val argsClass: KClass<*> = StoreStockQueryFragmentArg::class

    /**
     * A new empty list is built on every read, so nothing a caller adds is kept.
     */
    override val interceptors: ArrayList<String>
        get() = ArrayList()

    companion object {
        val instance = StoreStockQueryFragmentRouteInfo()
    }
}
