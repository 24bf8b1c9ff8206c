/*
 * Registers CouponOfflineUseRoute in a NavRegistry under CouponOfflineUseActivity's fully
 * qualified Java class name; CouponRouteRegistrar adds this object to its builder.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity

internal object CouponOfflineUseActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            CouponOfflineUseActivity::class.java.name,
            CouponOfflineUseRoute
        )
    }
}
