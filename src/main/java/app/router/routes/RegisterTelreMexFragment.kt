/*
 * When invoked, binds TelreMexFragment's class name to TelreMexFragmentRoute in the given
 * NavRegistry.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.category.TelreMexFragment

internal object RegisterTelreMexFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(TelreMexFragment::class.java.name, TelreMexFragmentRoute)
    }

}
