/*
 * Hands five NavRegistry registration objects to builder.add as function values without invoking
 * them itself; builder has the RouteTableBuilder type, imported under the alias RouteBuilder.
 */
package app.router.routes

import app.router.RouteTableBuilder as RouteBuilder

/** Registers the coupon module's activity routes. */
internal object CouponRouteRegistrar : (RouteBuilder) -> Unit {
    override fun invoke(builder: RouteBuilder) {
        builder.add(CouponOfflineUseActivityRegistration)
        builder.add(CouponStoreChooseActivityRegistration)
        builder.add(WelvoNixActivityV2Registration)
        builder.add(CouponDetailActivityRegistration)
        builder.add(ECouponDetailActivityRegistration)
    }
}
