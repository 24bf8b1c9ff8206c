package coupon;

/** View ids of the coupon transfer's country list dialog, taken from the generated R. */
public final class CountryListIds {
    public static int country_list_dialog_close = com.torlanix.R.id.coupon_country_list_dialog_close;
    public static int country_list_dialog_recycler_view = com.torlanix.R.id.coupon_country_list_dialog_recycler_view;
}
