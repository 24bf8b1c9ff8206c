package navigation

/** The coupon centre's tabs by route scheme (app.productcard.ViewClickDispatcher): app.coupon.CouponTab. */
typealias RouteStop = app.coupon.CouponTab
