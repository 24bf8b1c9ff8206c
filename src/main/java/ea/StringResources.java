/*
 * Collects string ids that the login, cart and product screens share as static int fields, copied
 * from the generated R when the class initialises, so callers need not import it.
 */
package ea;

/**
 * String ids shared by the login screens, taken from the generated R.
 */
public final class StringResources {
    /**
     * The icon entries are string resources, not drawables, so they are read as text like the
     * rest.
     */
    public static int icon_common_close = com.torlanix.R.string.icon_common_close;
    public static int icon_common_back = com.torlanix.R.string.icon_common_back;
    /**
     * The fa_login ids split into the event itself, four login methods and a start and a finish
     * status.
     */
    public static int fa_login = com.torlanix.R.string.fa_login;
    public static int fa_login_method_facebook = com.torlanix.R.string.fa_login_method_facebook;
    public static int fa_login_method_line = com.torlanix.R.string.fa_login_method_line;
    public static int fa_login_method_shop_account = com.torlanix.R.string.fa_login_method_shop_account;
    public static int fa_login_status_finish = com.torlanix.R.string.fa_login_status_finish;
    public static int fa_login_method_phone = com.torlanix.R.string.fa_login_method_phone;
    public static int fa_login_status_start = com.torlanix.R.string.fa_login_status_start;
    /**
     * These cancel and ok ids are the app's own strings, apart from the android.R.string.ok that
     * other dialogs use.
     */
    public static int cancel = com.torlanix.R.string.cancel;
    public static int ok = com.torlanix.R.string.ok;
    public static int icon_common_right = com.torlanix.R.string.icon_common_right;
    /**
     * The ga_ add-to-cart ids pair one category with a no-SKU and a has-SKU action and with two
     * labels.
     */
    public static int ga_category_shoppingcart = com.torlanix.R.string.ga_category_shoppingcart;
    public static int ga_addshoppingcart_nosku_action = com.torlanix.R.string.ga_addshoppingcart_nosku_action;
    public static int ga_addshoppingcart_immediately_label = com.torlanix.R.string.ga_addshoppingcart_immediately_label;
    public static int ga_addshoppingcart_label = com.torlanix.R.string.ga_addshoppingcart_label;
    public static int ga_addshoppingcart_hassku_action = com.torlanix.R.string.ga_addshoppingcart_hassku_action;
    public static int fa_wish_list = com.torlanix.R.string.fa_wish_list;
    public static int fa_promotion_detail = com.torlanix.R.string.fa_promotion_detail;
    public static int fa_sale_page = com.torlanix.R.string.fa_sale_page;
    /**
     * These are plain text pieces; the date format id names a string resource holding a pattern,
     * which has to be read as text before any formatter can use it.
     */
    public static int points = com.torlanix.R.string.points;
    public static int punctuation_comma = com.torlanix.R.string.punctuation_comma;
    public static int date_format_yyyy_mm_dd = com.torlanix.R.string.date_format_yyyy_mm_dd;
    /**
     * The remaining fa_ ids are ungrouped, and the order of the fields carries no meaning.
     */
    public static int fa_product = com.torlanix.R.string.fa_product;
    public static int fa_sale_page_category = com.torlanix.R.string.fa_sale_page_category;
    public static int fa_category_banner = com.torlanix.R.string.fa_category_banner;
    public static int fa_retail_store_delivery_trades_order_click_to_expand = com.torlanix.R.string.fa_retail_store_delivery_trades_order_click_to_expand;
}
