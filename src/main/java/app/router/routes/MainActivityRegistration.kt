/*
 * Registers MainActivityRoute in the NavRegistry, keyed by MainActivity's fully qualified JVM
 * class name.
 */
package app.router.routes

import com.torlanix.MainActivity
import app.router.NavRegistry

object MainActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(MainActivity::class.java.name, MainActivityRoute)
    }
}
