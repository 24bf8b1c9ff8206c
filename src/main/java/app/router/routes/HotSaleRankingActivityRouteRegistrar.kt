/*
 * When invoked, passes the shared HotSaleRankingActivityRoute instance, a NavRegistry function, to
 * NyRouteBuilder.nyactivity.
 */
package app.router.routes

import gi.NyRouteBuilder

class HotSaleRankingActivityRouteRegistrar : Function1<NyRouteBuilder, Unit> {
    companion object {
        val instance = HotSaleRankingActivityRouteRegistrar()
    }

    override fun invoke(builder: NyRouteBuilder) {
        builder.nyactivity(HotSaleRankingActivityRoute.instance)
    }
}
