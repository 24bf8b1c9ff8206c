/*
 * Route definition for the HotSaleRankingActivity key, with arguments typed as
 * FragmentRouteTarget.
 */
package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal object HotSaleRankingActivityRoute2 : RouteDefinition {
        override val key: String get() =
            "com.torlanix.base.router.args.HotSaleRankingActivity"

    override val argsClass: KClass<out Any> get() = FragmentRouteTarget::class as KClass<out Any>

    /**
     * Each read returns a new empty list, so this route declares no interceptors.
     */
    override val interceptors: ArrayList<String> get() {
        return arrayListOf()
    }
}
