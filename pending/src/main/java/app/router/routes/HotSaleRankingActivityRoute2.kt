package app.router.routes

import app.router.FragmentRouteTarget
import app.router.RouteDefinition
import kotlin.reflect.KClass

/**
 * The key names the activity, yet arguments use the shared FragmentRouteTarget class.
 */
@Suppress("UNCHECKED_CAST")
internal object HotSaleRankingActivityRoute2 : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.base.router.args.HotSaleRankingActivity"

    override fun getArgsClass(): KClass<out Any> = FragmentRouteTarget::class as KClass<out Any>

    /**
     * A new empty list on every call, so no interceptors run.
     */
    override fun getInterceptors(): ArrayList<String> {
        return arrayListOf()
    }
}
