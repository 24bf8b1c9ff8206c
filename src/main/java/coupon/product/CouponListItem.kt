/*
 * Common shape of coupon list rows: a view type number and its data.
 */
package coupon.product

interface CouponListItem<T> {
    val viewType: Int
    val itemData: T
}
