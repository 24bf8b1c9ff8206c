/*
 * Registration step that binds StoreStockQueryFragment's class name to the shared
 * StoreStockQueryFragmentRouteInfo.instance in the NavRegistry given to invoke.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.storestock.StoreStockQueryFragment

internal object RegisterStoreStockQueryFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(StoreStockQueryFragment::class.java.name, StoreStockQueryFragmentRouteInfo.instance)
    }

}
