/*
 * Holds the coupon history list's string ids, copied from the generated R into non-final static
 * fields.
 */
package couponres;

/** String ids of the coupon history list, taken from the generated R. */
public final class Strings {
    /**
     * There is one label for each way a coupon left the list: transferred, received, at a
     * location, on the web, in the app, or at a location for a gift coupon.
     */
    public static int coupon_history_use_source_transferred = com.torlanix.R.string.coupon_history_use_source_transferred;
    public static int coupon_history_use_source_received = com.torlanix.R.string.coupon_history_use_source_received;
    public static int coupon_history_expired = com.torlanix.R.string.coupon_history_expired;
    public static int coupon_history_use_source_location = com.torlanix.R.string.coupon_history_use_source_location;
    public static int coupon_history_use_source_web = com.torlanix.R.string.coupon_history_use_source_web;
    public static int coupon_history_use_source_app = com.torlanix.R.string.coupon_history_use_source_app;
    public static int coupon_history_use_source_location_for_gift_coupon = com.torlanix.R.string.coupon_history_use_source_location_for_gift_coupon;
    public static int coupon_history_used = com.torlanix.R.string.coupon_history_used;
    /**
     * Text for the footer's update time.
     */
    public static int coupon_history_footer_updatetime = com.torlanix.R.string.coupon_history_footer_updatetime;
}
