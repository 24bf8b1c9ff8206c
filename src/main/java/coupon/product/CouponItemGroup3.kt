/*
 * Wraps a Coupon as a list item of view type 3.
 */
package coupon.product

import couponmodel.Coupon

class CouponItemGroup3(val data: Coupon) : CouponListItem<Coupon> {
    override val viewType: Int = 3
    override val itemData: Coupon
        get() = data

}
