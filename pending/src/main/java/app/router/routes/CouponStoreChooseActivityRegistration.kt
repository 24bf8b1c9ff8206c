package app.router.routes

import com.torlanix.module.coupon.uiv2.take.CouponStoreChooseActivity
import gi.NavRegistry

/**
 * Registers the store-choose activity under its class name, pointing to
 * CouponStoreChooseActivityRouteInfo.
 */
internal object CouponStoreChooseActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(
            CouponStoreChooseActivity::class.java.name,
            CouponStoreChooseActivityRouteInfo
        )
    }
}
