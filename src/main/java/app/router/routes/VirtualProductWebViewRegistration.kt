package app.router.routes

import app.router.NavRegistry

/**
 * Maps the VirtualProductWebViewFragment class name to VirtualProductRoute in the given registry.
 */
object VirtualProductWebViewRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.brivanor.v2.virtualproduct.VirtualProductWebViewFragment", VirtualProductRoute)
    }
}
