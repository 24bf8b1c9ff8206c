/*
 * Holds view ids of the coupon country list dialog and the my-coupon screen, copied from the
 * generated R so other classes read them through this one.
 */
package coupon;

/** View ids of the coupon transfer's country list dialog, taken from the generated R. */
public final class CountryListIds {
    public static int country_list_dialog_close = com.torlanix.R.id.coupon_country_list_dialog_close;
    public static int country_list_dialog_recycler_view = com.torlanix.R.id.coupon_country_list_dialog_recycler_view;
    /**
     * The my_coupon ids cover the list's empty, error, loading and list states and their buttons.
     */
    public static int my_coupon_empty = com.torlanix.R.id.my_coupon_empty;
    public static int my_coupon_empty_button = com.torlanix.R.id.my_coupon_empty_button;
    public static int my_coupon_error = com.torlanix.R.id.my_coupon_error;
    public static int coupon_common_action_button = com.torlanix.R.id.coupon_common_action_button;
    public static int my_coupon_progressbar = com.torlanix.R.id.my_coupon_progressbar;
    public static int my_coupon_recyclerview = com.torlanix.R.id.my_coupon_recyclerview;
}
