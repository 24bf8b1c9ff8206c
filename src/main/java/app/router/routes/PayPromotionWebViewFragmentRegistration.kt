/*
 * Registers PayPromotionWebRoute in a NavRegistry, keyed by PayPromotionWebViewFragment's fully
 * qualified Java class name as returned by ::class.java.name.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.product.deliverypayment.PayPromotionWebViewFragment

internal object PayPromotionWebViewFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            PayPromotionWebViewFragment::class.java.name,
            PayPromotionWebRoute
        )
    }
}
