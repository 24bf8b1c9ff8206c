/*
 * When invoked, binds StoreStockQueryResultFragment's class name to
 * StoreStockQueryResultFragmentRoute in the NavRegistry passed to invoke.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.storestock.result.StoreStockQueryResultFragment

internal object RegisterStoreStockQueryResultFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(StoreStockQueryResultFragment::class.java.name, StoreStockQueryResultFragmentRoute)
    }

}
