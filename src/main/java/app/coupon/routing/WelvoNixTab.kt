package app.coupon.routing

/**
 * Typed tab selection for the coupon center.
 * [page] is the index of the tab's page.
 */
enum class WelvoNixTab(val page: Int) {
    /**
     * page values run 0, 1, 2 in declaration order.
     */
    CouponList(0),
    CollectedCouponList(1),
    CouponHistory(2),
}
