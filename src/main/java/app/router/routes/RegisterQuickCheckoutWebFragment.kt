/*
 * When invoked, binds QuickCheckoutWebFragment's class name to QuickCheckoutWebFragmentRoute in
 * the given NavRegistry.
 */
package app.router.routes

import app.router.NavRegistry

internal object RegisterQuickCheckoutWebFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(com.torlanix.module.shoppingcart.ui.quickcheckout.QuickCheckoutWebFragment::class.java.name, QuickCheckoutWebFragmentRoute)
    }

}
