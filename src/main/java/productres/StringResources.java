package productres;

/**
 * String ids of the product page's analytics events, taken from the generated R.
 */
public final class StringResources {
    public static int ga_category_product_page = com.torlanix.R.string.ga_category_product_page;
    public static int ga_action_product_page_click_zoom = com.torlanix.R.string.ga_action_product_page_click_zoom;
}
