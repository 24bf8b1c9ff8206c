/*
 * Re-exports string ids from the generated R as non-final static ints in this package; callers
 * pass them to resource lookups to get the text.
 */
package common;

/** Icon-font strings of the cart's shipping footer, taken from the generated R. */
public final class StringResources {
    /**
     * The entries from here down to icon_order share the icon_ prefix and are read as plain string
     * ids.
     */
    public static int icon_common_down = com.torlanix.R.string.icon_common_down;
    public static int icon_common_top = com.torlanix.R.string.icon_common_top;
    public static int icon_member_card = com.torlanix.R.string.icon_member_card;
    public static int icon_my_coupon = com.torlanix.R.string.icon_my_coupon;
    public static int icon_my_ticket = com.torlanix.R.string.icon_my_ticket;
    public static int icon_record = com.torlanix.R.string.icon_record;
    public static int icon_announce = com.torlanix.R.string.icon_announce;
    public static int icon_wallet = com.torlanix.R.string.icon_wallet;
    public static int icon_order = com.torlanix.R.string.icon_order;
    /**
     * The ga_ entries hold no glyphs, despite the class comment; they are a separate group of
     * strings kept beside the icons.
     */
    public static int ga_ui_action = com.torlanix.R.string.ga_ui_action;
    public static int ga_member = com.torlanix.R.string.ga_member;
    public static int ga_member_cytero = com.torlanix.R.string.ga_member_cytero;
    public static int ga_member_history = com.torlanix.R.string.ga_member_history;
    public static int ga_member_notify = com.torlanix.R.string.ga_member_notify;
}
