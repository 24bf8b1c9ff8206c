package app.router.routes

import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * The key is under the coupon module's router package, not under base router args.
 */
public object CouponOfflineUseRoute : RouteDefinition {
    override fun getRouteClass(): KClass<*> = CouponOfflineUseActivityArgs::class
    override fun getKey(): String = "com.torlanix.module.coupon.router.CouponOfflineUse"
    override fun getInterceptors(): ArrayList<String> = arrayListOf()
}
