package productres;

/**
 * View ids of the product page's rows, taken from the generated R.
 */
public final class IdRes {
    public static int viewholder_product_options_bar_title_textview = com.torlanix.R.id.viewholder_product_options_bar_title_textview;
    public static int sale_page_brand_tags = com.torlanix.R.id.sale_page_brand_tags;
    public static int product_smart_tag = com.torlanix.R.id.product_smart_tag;
    public static int product_staff_board_related_works = com.torlanix.R.id.product_staff_board_related_works;
    public static int compose_container = com.torlanix.R.id.compose_container;
}
