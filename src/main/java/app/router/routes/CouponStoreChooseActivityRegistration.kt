/*
 * Registers the value of CouponStoreChooseActivityRouteInfo.instance in a NavRegistry under
 * CouponStoreChooseActivity's fully qualified Java class name; CouponRouteRegistrar includes this
 * object.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.module.coupon.uiv2.take.CouponStoreChooseActivity

internal object CouponStoreChooseActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            CouponStoreChooseActivity::class.java.name,
            CouponStoreChooseActivityRouteInfo.instance
        )
    }
}
