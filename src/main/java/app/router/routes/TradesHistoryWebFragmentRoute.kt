/*
 * When invoked, registers the fully qualified class name of TradesHistoryWebFragment in the given
 * NavRegistry, paired with TradesHistoryWebFragmentRoute2.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.TradesHistoryWebFragment

class TradesHistoryWebFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = TradesHistoryWebFragmentRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(TradesHistoryWebFragment::class.java.name, TradesHistoryWebFragmentRoute2)
    }
}
