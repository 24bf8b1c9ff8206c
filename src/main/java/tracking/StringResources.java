package tracking;

/**
 * String ids of the login and order-progress analytics events, taken from the generated R.
 */
public final class StringResources {
    public static int fa_login_method_line = com.torlanix.R.string.fa_login_method_line;
    public static int fa_login_status_start = com.torlanix.R.string.fa_login_status_start;
    public static int fa_retail_store_delivery_trades_order_click_to_close = com.torlanix.R.string.fa_retail_store_delivery_trades_order_click_to_close;
}
