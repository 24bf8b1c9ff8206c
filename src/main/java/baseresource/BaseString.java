package baseresource;

/**
 * Shared analytics strings, taken from the generated R.
 */
public final class BaseString {
    public static int ga_category_product_page = com.torlanix.R.string.ga_category_product_page;
    public static int ga_action_product_page_applicable_activity = com.torlanix.R.string.ga_action_product_page_applicable_activity;
}
