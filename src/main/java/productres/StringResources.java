/*
 * Static fields copy string ids from the generated R class, so code refers to the product page's
 * analytics texts through this one class.
 */
package productres;

/**
 * String ids of the product page's analytics events, taken from the generated R.
 */
public final class StringResources {
    /**
     * Fields are not final, so assigning one changes the id for every reader.
     */
    public static int ga_category_product_page = com.torlanix.R.string.ga_category_product_page;
    public static int ga_action_product_page_click_zoom = com.torlanix.R.string.ga_action_product_page_click_zoom;
    public static int ga_action_product_page_click_related = com.torlanix.R.string.ga_action_product_page_click_related;
    public static int fa_category_hot_sale_ranking = com.torlanix.R.string.fa_category_hot_sale_ranking;
    public static int fa_sale_page = com.torlanix.R.string.fa_sale_page;
    public static int ga_action_product_page_click_smart_tag_product = com.torlanix.R.string.ga_action_product_page_click_smart_tag_product;
}
