package couponres;

/** Drawable ids of the coupon history list, taken from the generated R. */
public final class CouponDrawables {
    public static int coupon_history_timepoint_gray = com.torlanix.R.drawable.coupon_history_timepoint_gray;
}
