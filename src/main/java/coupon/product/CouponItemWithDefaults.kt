/*
 * Coupon list item of view type 0 whose default data is a freshly built coupon in PRE_LOAD status.
 */
package coupon.product

import couponmodel.Coupon

class CouponItemWithDefaults(
        data: Coupon = Coupon.Builder()
                .apply {
                    status = Coupon.Status.PRE_LOAD
                }.build(),
        override val itemData: Coupon = data
) : CouponListItem<Coupon> {

    override val viewType: Int = 0
}
