package couponres;

/** Colour ids of the coupon screens, taken from the generated R. */
public final class CouponColors {
    public static int bg_coupon_detail = com.torlanix.R.color.bg_coupon_detail;
}
