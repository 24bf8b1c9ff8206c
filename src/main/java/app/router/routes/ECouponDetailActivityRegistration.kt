/*
 * Registers the e-coupon detail v2 activity, named as a string, under ECouponDetailActivity.KEY.
 * The registration object hands NavRegistry.register that name with a definition that has no typed
 * arguments and no interceptors.
 */
package app.router.routes

import app.router.FragmentRouteTarget
import app.router.NavRegistry
import app.router.RouteDefinition
import kotlin.reflect.KClass

/** The e-coupon detail v2's route (app.coupon.detail2.ECouponDetailActivity.KEY). */
internal object ECouponDetailActivityRoute : RouteDefinition {
    override val key: String get() = app.coupon.detail2.ECouponDetailActivity.KEY
    override val argsClass: KClass<*> get() = FragmentRouteTarget::class
    /**
     * Each read returns a fresh empty list.
     */
    override val interceptors: List<String> get() = arrayListOf()
}

/** Registers ECouponDetailActivity under its route key. */
internal object ECouponDetailActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("app.coupon.detail2.ECouponDetailActivity", ECouponDetailActivityRoute)
    }
}
