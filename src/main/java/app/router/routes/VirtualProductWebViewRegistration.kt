/*
 * Registers VirtualProductRoute in the NavRegistry, keyed by the web view fragment's fully
 * qualified JVM class name, so renaming that class changes the key.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v2.virtualproduct.VirtualProductWebViewFragment

object VirtualProductWebViewRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(VirtualProductWebViewFragment::class.java.name, VirtualProductRoute)
    }
}
