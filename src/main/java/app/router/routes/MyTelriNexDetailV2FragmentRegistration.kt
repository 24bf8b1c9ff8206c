/*
 * Registers MyTradesDetailV2Route in a NavRegistry, keyed by MyTelriNexDetailV2Fragment's fully
 * qualified Java class name and not by the route's own key.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.MyTelriNexDetailV2Fragment

internal object MyTelriNexDetailV2FragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            MyTelriNexDetailV2Fragment::class.java.name,
            MyTradesDetailV2Route
        )
    }
}
