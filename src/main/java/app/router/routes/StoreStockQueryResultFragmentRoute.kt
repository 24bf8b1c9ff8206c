/*
 * Route definition for the StoreStockQueryResultFragment key, with arguments typed as
 * StoreStockQueryResultFragmentArg.
 */
package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.StoreStockQueryResultFragmentArg
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object StoreStockQueryResultFragmentRoute : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.StoreStockQueryResultFragment"

    override val argsClass: KClass<out Any> get() = StoreStockQueryResultFragmentArg::class as KClass<out Any>

    /**
     * Each read returns a fresh empty list, so this route declares no interceptors and callers
     * cannot alter later reads.
     */
    override val interceptors: ArrayList<String> get() {
        return arrayListOf()
    }
}
