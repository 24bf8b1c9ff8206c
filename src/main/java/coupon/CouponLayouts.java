package coupon;

/**
 * Layout ids of the coupon screens, taken from the generated R.
 */
public final class CouponLayouts {
    public static int coupon_dialog_select_country_item_selected = com.torlanix.R.layout.coupon_dialog_select_country_item_selected;
    public static int coupon_dialog_select_country_item_unselected = com.torlanix.R.layout.coupon_dialog_select_country_item_unselected;
    public static int coupon_dialog_select_country = com.torlanix.R.layout.coupon_dialog_select_country;
    public static int my_coupon = com.torlanix.R.layout.my_coupon;
}
