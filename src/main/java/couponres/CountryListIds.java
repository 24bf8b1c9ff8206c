package couponres;

/** View ids of the coupon history list, taken from the generated R. */
public final class CountryListIds {
    public static int iv_coupon_history_item_footer_circle = com.torlanix.R.id.iv_coupon_history_item_footer_circle;
}
