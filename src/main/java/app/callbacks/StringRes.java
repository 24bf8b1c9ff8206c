/*
 * Holds string resource ids from the generated R class in public static int fields, assigned once
 * when the class is initialized. They cover the leaving-app prompt, date formats, cart alerts,
 * sale page states and a coupon confirmation.
 */
package app.callbacks;

/**
 * Strings used by the main screen's back press, taken from the generated R.
 */
public final class StringRes {
    public static int leaving_app = com.torlanix.R.string.leaving_app;
    /**
     * The three date_format_ fields are ids, not patterns. The pattern text comes from resolving
     * the id, for example through Context.getString.
     */
    public static int date_format_yyyy_mm_dd_hh_mm = com.torlanix.R.string.date_format_yyyy_mm_dd_hh_mm;
    public static int install_facebook_app = com.torlanix.R.string.install_facebook_app;
    public static int go_to_play_store_for_download = com.torlanix.R.string.go_to_play_store_for_download;
    public static int cancel = com.torlanix.R.string.cancel;
    public static int add_to_cart_alert_title = com.torlanix.R.string.add_to_cart_alert_title;
    /**
     * These ids point at plain strings in R.string, not plural resources. Count-dependent wording
     * therefore needs one of the two ids, single or _multiple, to be chosen explicitly.
     */
    public static int add_to_cart_alert_content = com.torlanix.R.string.add_to_cart_alert_content;
    public static int add_to_cart_alert_content_multiple = com.torlanix.R.string.add_to_cart_alert_content_multiple;
    public static int add_to_cart_alert_login = com.torlanix.R.string.add_to_cart_alert_login;
    public static int add_to_cart_alert_login_confirm = com.torlanix.R.string.add_to_cart_alert_login_confirm;
    public static int shop_home_dialog_left_btn = com.torlanix.R.string.shop_home_dialog_left_btn;
    public static int add_cart_success = com.torlanix.R.string.add_cart_success;
    public static int salepage_error_message = com.torlanix.R.string.salepage_error_message;
    public static int salepage_not_available = com.torlanix.R.string.salepage_not_available;
    public static int salepage_not_start = com.torlanix.R.string.salepage_not_start;
    public static int btn_label_soldout = com.torlanix.R.string.btn_label_soldout;
    public static int date_format_yyyy_mm_dd_hh_mm_ss = com.torlanix.R.string.date_format_yyyy_mm_dd_hh_mm_ss;
    public static int date_format_yyyy_mm_dd_t_hh_mm_ss = com.torlanix.R.string.date_format_yyyy_mm_dd_t_hh_mm_ss;
    public static int coupon_detail_dialog_confirm_use_msg = com.torlanix.R.string.coupon_detail_dialog_confirm_use_msg;
}
