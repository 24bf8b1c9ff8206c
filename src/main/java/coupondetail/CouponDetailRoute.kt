package coupondetail

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** The route to a coupon's detail page. */
object CouponDetailRoute {
    const val KEY = "com.torlanix.module.coupon.ui.detail.CouponDetailActivity"

    /** The detail of coupon [couponId] ([slaveId] its collected copy, 0 for none), opened [from] a screen. */
    @JvmStatic
    fun build(couponId: Long, slaveId: Long, from: String): RouteMeta = Router.build(KEY).apply {
        args.putLong("couponId", couponId)
        args.putLong("slaveId", slaveId)
        args.putString("from", from)
    }
}
