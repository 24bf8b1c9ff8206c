package app.router.routes

import com.torlanix.product.deliverypayment.PayPromotionWebViewFragment
import gi.NavRegistry

/**
 * Maps the pay promotion web fragment's class name to PayPromotionWebRoute.
 */
internal object PayPromotionWebViewFragmentRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            PayPromotionWebViewFragment::class.java.name,
            PayPromotionWebRoute
        )
    }
}
