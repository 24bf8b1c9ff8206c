/*
 * Republishes the coupon code entry box's string resource ids under this package, each equal to
 * the com.torlanix.R.string field of the same name.
 */
package cytero;

/** Texts of the coupon code entry box (res/values/strings_coupon_legacy.xml). */
public final class CouponStrings {
    /**
     * Three separate hint texts, each its own resource.
     */
    public static final int cytero_keyin_hint_first = com.torlanix.R.string.cytero_keyin_hint_first;
    public static final int cytero_keyin_hint_second = com.torlanix.R.string.cytero_keyin_hint_second;
    public static final int cytero_keyin_hint_third = com.torlanix.R.string.cytero_keyin_hint_third;
    public static final int cytero_keyin_empty_alert = com.torlanix.R.string.cytero_keyin_empty_alert;
    /**
     * These ids have no cytero_ prefix but are republished here as well.
     */
    public static final int coupon_take_login_dialog_message = com.torlanix.R.string.coupon_take_login_dialog_message;
    public static final int coupon_detail_collect_success = com.torlanix.R.string.coupon_detail_collect_success;
    public static final int cytero_keyin_loading = com.torlanix.R.string.cytero_keyin_loading;
    public static final int cytero_get_fail_title = com.torlanix.R.string.cytero_get_fail_title;
}
