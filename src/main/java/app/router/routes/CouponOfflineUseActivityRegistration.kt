package app.router.routes

import app.router.NavRegistry

/**
 * Registers under the activity's class name, not under the key string that CouponOfflineUseRoute
 * returns.
 */
internal object CouponOfflineUseActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            "com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity",
            CouponOfflineUseRoute
        )
    }
}
