/*
 * Re-exports string ids from the generated R as non-final static ints, so callers here use these
 * names instead of R fields.
 */
package commonres;

/**
 * String ids of the side menu's analytics events, taken from the generated R.
 */
public final class StringResources {
    public static int fa_side_bar_nav_menu = com.torlanix.R.string.fa_side_bar_nav_menu;
    public static int fa_side_bar_category = com.torlanix.R.string.fa_side_bar_category;
    public static int fa_side_bar_sub_category = com.torlanix.R.string.fa_side_bar_sub_category;
    /**
     * The custom menu ids go by layer depth, one id each for levels one, two and three.
     */
    public static int fa_side_bar_custom_menu_layer_one = com.torlanix.R.string.fa_side_bar_custom_menu_layer_one;
    public static int fa_side_bar_custom_menu_layer_two = com.torlanix.R.string.fa_side_bar_custom_menu_layer_two;
    public static int fa_side_bar_custom_menu_layer_three = com.torlanix.R.string.fa_side_bar_custom_menu_layer_three;
    public static int ga_sidebar_label_add_to_line = com.torlanix.R.string.ga_sidebar_label_add_to_line;
    /**
     * The last three ids are not side menu events: two icon strings and a date format string.
     */
    public static int icon_common_right = com.torlanix.R.string.icon_common_right;
    public static int icon_common_close = com.torlanix.R.string.icon_common_close;
    public static int date_format_hh_mm_ss = com.torlanix.R.string.date_format_hh_mm_ss;
}
