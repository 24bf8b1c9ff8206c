/*
 * Gives the coupon centre's string resource ids non-final static fields. They are copied from the
 * generated R when the class loads, so screens refer to them through this class.
 */
package coupon.res;

/** The coupon centre's string ids (res/values/strings_coupon_centre.xml). */
public final class CouponStrings {
    public static int coupon_area = com.torlanix.R.string.coupon_area;
    public static int coupon_no_login_hint = com.torlanix.R.string.coupon_no_login_hint;
    public static int coupon_login_button = com.torlanix.R.string.coupon_login_button;
    /**
     * These are the labels of the three tabs: coupon list, the member's coupons and history.
     */
    public static int coupon_tab_list = com.torlanix.R.string.coupon_tab_list;
    public static int coupon_tab_mine = com.torlanix.R.string.coupon_tab_mine;
    public static int coupon_tab_history = com.torlanix.R.string.coupon_tab_history;
    /**
     * CouponAdapter shows coupon_take on a shop coupon's button and coupon_taken once the coupon
     * is collected.
     */
    public static int coupon_take = com.torlanix.R.string.coupon_take;
    public static int coupon_taken = com.torlanix.R.string.coupon_taken;
    public static int coupon_filter = com.torlanix.R.string.coupon_filter;
    public static int coupon_list_empty = com.torlanix.R.string.coupon_list_empty;
    public static int coupon_countdown = com.torlanix.R.string.coupon_countdown;
    /**
     * Deadline texts for taking a listed coupon and for using it.
     */
    public static int coupon_list_item_take_end_time = com.torlanix.R.string.coupon_list_item_take_end_time;
    public static int coupon_list_item_use_end_time = com.torlanix.R.string.coupon_list_item_use_end_time;
    public static int coupon_redemption_countdown = com.torlanix.R.string.coupon_redemption_countdown;
    public static int coupon_use = com.torlanix.R.string.coupon_use;
}
