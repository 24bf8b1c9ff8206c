package coupon

/** A coupon list's type (app.productcard.ViewClickDispatcher): app.shopconfig.CyteRoType. */
typealias CouponType = app.shopconfig.CyteRoType
