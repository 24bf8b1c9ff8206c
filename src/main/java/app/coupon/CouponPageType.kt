package app.coupon

/** The coupon centre's page names as the store-coupon page's listener calls them (CouponRoute). */
typealias CouponPageType = CouponRoute
