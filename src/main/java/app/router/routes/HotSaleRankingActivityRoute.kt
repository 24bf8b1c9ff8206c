/*
 * When invoked, registers a hard-coded activity class name string in the given NavRegistry, paired
 * with HotSaleRankingActivityRoute2.
 */
package app.router.routes

import app.router.NavRegistry

class HotSaleRankingActivityRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = HotSaleRankingActivityRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.module.hotsale.HotSaleRankingActivity", HotSaleRankingActivityRoute2)
    }
}
