/*
 * Bottom button modes; BottomButtonClickListener checks only COLLECT before offering login.
 */
package coupon.product

enum class CouponBottomAction {
    COLLECT, NON_COLLECT, NO_SHOW
}
