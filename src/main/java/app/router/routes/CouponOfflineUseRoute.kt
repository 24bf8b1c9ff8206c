/*
 * Route definition pairing CouponOfflineUseActivityArgs with a key under the coupon module's
 * router package; its interceptor list is empty and rebuilt on each read.
 */
package app.router.routes

import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import app.router.RouteDefinition
import kotlin.reflect.KClass

public object CouponOfflineUseRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = CouponOfflineUseActivityArgs::class
    override val key: String get() = "com.torlanix.module.coupon.router.CouponOfflineUse"
    override val interceptors: ArrayList<String> get() = arrayListOf()
}
