package app.router.routes

import app.router.dsl.NavRegistry
import com.torlanix.module.hotsale.HotSaleRankingActivity

class HotSaleRankingActivityRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = HotSaleRankingActivityRoute()
    }

    /**
     * Registers the activity under its fully qualified class name as the key.
     */
    override fun invoke(registry: NavRegistry) {
        registry.register(HotSaleRankingActivity::class.java.name, HotSaleRankingActivityRouteInfo.instance)
    }
}
