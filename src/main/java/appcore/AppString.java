package appcore;

/**
 * Strings of the product page's first screen, taken from the generated R.
 */
public final class AppString {
    public static int store_stock_query_title = com.torlanix.R.string.store_stock_query_title;
    public static int product_features = com.torlanix.R.string.product_features;
}
