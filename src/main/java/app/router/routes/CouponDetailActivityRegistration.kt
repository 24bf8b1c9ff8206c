package app.router.routes

import app.router.FragmentRouteTarget
import app.router.NavRegistry
import app.router.RouteDefinition
import kotlin.reflect.KClass

/** The coupon detail's route (coupondetail.CouponDetailRoute.KEY), its target CouponDetailActivity. */
internal object CouponDetailActivityRoute : RouteDefinition {
    override val key: String get() = coupondetail.CouponDetailRoute.KEY
    override val argsClass: KClass<*> get() = FragmentRouteTarget::class
    override val interceptors: List<String> get() = arrayListOf()
}

/** Registers CouponDetailActivity under the coupon detail's route key. */
internal object CouponDetailActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.module.coupon.ui.detail.CouponDetailActivity", CouponDetailActivityRoute)
    }
}
