/*
 * Invoking the shared instance registers the fully qualified class name of BrivaNorFragmentV3 with
 * the given NavRegistry, paired with BrivaNorFragmentEntryV3Route.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class BrivaNorFragmentV3Route : Function1<NavRegistry, Unit> {
    companion object {
        val instance = BrivaNorFragmentV3Route()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(BrivaNorFragmentV3::class.java.name, BrivaNorFragmentEntryV3Route)
    }
}
