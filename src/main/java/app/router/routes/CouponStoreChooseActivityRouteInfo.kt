/*
 * Supplies a RouteDefinition with a fixed string key, CouponStoreChooseActivityArg as its args
 * class, and no interceptors.
 */
package app.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.router.RouteDefinition
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import kotlin.reflect.KClass

@StabilityInferred(parameters = 1)
class CouponStoreChooseActivityRouteInfo : RouteDefinition {
    override val key: String = "com.torlanix.base.router.args.coupon.CouponStoreChooseActivity"
    override val argsClass: KClass<*> = CouponStoreChooseActivityArg::class

    /**
     * A new empty list is built on every read, so changes a caller makes never carry over.
     */
    override val interceptors: ArrayList<String>
        get() = arrayListOf()

    companion object {
        val instance = CouponStoreChooseActivityRouteInfo()
    }
}
