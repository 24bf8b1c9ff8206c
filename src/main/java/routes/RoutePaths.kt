package routes

/** Route keys of screens opened by key. */
object RoutePaths {
    const val routingCouponPointExchangeListActivity = "com.torlanix.module.coupon.ui.pointexchange.CouponPointExchangeListActivity"
}
