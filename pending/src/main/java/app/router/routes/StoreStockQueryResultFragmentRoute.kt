package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.StoreStockQueryResultFragmentArg
import kotlin.reflect.KClass

/**
 * The unchecked cast widens the args class to KClass<out Any> for the interface.
 */
@Suppress("UNCHECKED_CAST")
internal object StoreStockQueryResultFragmentRoute : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.base.router.args.StoreStockQueryResultFragment"

    override fun getArgsClass(): KClass<out Any> = StoreStockQueryResultFragmentArg::class as KClass<out Any>

    /**
     * Returns a fresh empty list on each call, so this route has no interceptors.
     */
    override fun getInterceptors(): ArrayList<String> {
        return arrayListOf()
    }
}
