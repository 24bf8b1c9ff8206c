/*
 * Exposes analytics and scheme string resource ids for the product page, member, payment and
 * sidebar as static fields. Each value is copied from R when the class is first loaded.
 */
package strings;

/**
 * Product page analytics strings, taken from the generated R.
 */
public final class StringResources {
    /**
     * These are the product page category and its actions and labels: a delivery click, a page
     * change and a click to the second page.
     */
    public static int ga_category_product_page = com.torlanix.R.string.ga_category_product_page;
    public static int ga_action_product_page_click_delivery = com.torlanix.R.string.ga_action_product_page_click_delivery;
    public static int ga_action_product_page_page_change = com.torlanix.R.string.ga_action_product_page_page_change;
    public static int ga_label_product_page_page_change_click_to_second = com.torlanix.R.string.ga_label_product_page_page_change_click_to_second;
    /**
     * These are the sale page's shopping cart check types, normal and quick checkout, followed by
     * the shopping price.
     */
    public static int fa_sale_page_check_shopping_cart_type = com.torlanix.R.string.fa_sale_page_check_shopping_cart_type;
    public static int fa_sale_page_check_shopping_cart_quick_checkout_type = com.torlanix.R.string.fa_sale_page_check_shopping_cart_quick_checkout_type;
    public static int fa_shopping_price = com.torlanix.R.string.fa_shopping_price;
    /**
     * These are the category, action and label of the member logout UI action.
     */
    public static int ga_category_ui_action = com.torlanix.R.string.ga_category_ui_action;
    public static int ga_action_member = com.torlanix.R.string.ga_action_member;
    public static int ga_label_logout = com.torlanix.R.string.ga_label_logout;
    /**
     * These are the pxpay install check's view type and its not-installed and type-select ids.
     */
    public static int fa_pxpay_check_install_view_type = com.torlanix.R.string.fa_pxpay_check_install_view_type;
    public static int fa_pxpay_not_install_id = com.torlanix.R.string.fa_pxpay_not_install_id;
    public static int fa_pxpay_type_select_id = com.torlanix.R.string.fa_pxpay_type_select_id;
    /**
     * These are the promotion list scheme, followed by the staff board, related work, sale page
     * and sidebar names.
     */
    public static int scheme_promotion_list = com.torlanix.R.string.scheme_promotion_list;
    public static int fa_staff_board_related = com.torlanix.R.string.fa_staff_board_related;
    public static int fa_board_salepage_related_work = com.torlanix.R.string.fa_board_salepage_related_work;
    public static int fa_sale_page = com.torlanix.R.string.fa_sale_page;
    public static int fa_sidebar = com.torlanix.R.string.fa_sidebar;
}
