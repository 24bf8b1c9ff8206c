/*
 * Registers RegularOrderFragmentRoute in the NavRegistry, keyed by the fragment's fully qualified
 * JVM class name.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.web.RegularOrderFragment

object RegularOrderFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(RegularOrderFragment::class.java.name, RegularOrderFragmentRoute)
    }
}
