package couponres;

/** The coupon buttons' backgrounds the e-coupon detail v2's states name. */
public final class DrawableResources {
    public static final int coupon_invalid_btn_bg = com.torlanix.R.drawable.coupon_invalid_btn_bg;
    public static final int coupon_common_button_bg = com.torlanix.R.drawable.coupon_common_button_bg;
}
