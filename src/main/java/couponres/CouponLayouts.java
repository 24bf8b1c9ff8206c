package couponres;

/** Layout ids of the coupon history list, taken from the generated R. */
public final class CouponLayouts {
    public static int coupon_history_item_line_view = com.torlanix.R.layout.coupon_history_item_line_view;
    public static int coupon_history_item_footer_view = com.torlanix.R.layout.coupon_history_item_footer_view;
}
