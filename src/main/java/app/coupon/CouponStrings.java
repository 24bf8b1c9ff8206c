/*
 * Gives Java callers the ids of three gift coupon dialog strings. Each constant is copied from the
 * app's R.string, so it points at the same resource.
 */
package app.coupon;

/** Texts of the gift coupon dialog (res/values/strings_coupon_legacy.xml). */
public final class CouponStrings {
    public static final int coupon_point_exchange_success_giftcoupon_use = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_use;
    public static final int coupon_point_exchange_success_giftcoupon_not_use = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_not_use;
    public static final int coupon_point_exchange_success_giftcoupon_checkdetail = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_checkdetail;
}
