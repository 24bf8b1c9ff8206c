package app.routing

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta

/** Opens a route: the member zone's links. */
class IntentLauncher(private val route: RouteMeta) {
    fun start(context: Context?, callback: Any?) {
        if (context != null) route.routeWithCallback(context)
    }

    companion object {
        /** The coupon's detail. */
        @JvmStatic
        fun openCoupon(couponId: Long, fromOther: Boolean): IntentLauncher =
            IntentLauncher(coupondetail.CouponDetailRoute.build(couponId, 0L, if (fromOther) "arg_from_other" else "member_zone"))

        /** The coupon's detail opened from another page ([from]). */
        @JvmStatic
        fun openCouponFromOther(couponId: Long, slaveId: Long, from: String): IntentLauncher =
            IntentLauncher(coupondetail.CouponDetailRoute.build(couponId, slaveId, from))
    }
}
