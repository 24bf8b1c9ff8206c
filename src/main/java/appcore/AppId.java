package appcore;

/**
 * View ids of the product page's first screen, taken from the generated R.
 */
public final class AppId {
    public static int fragment_product_first_screen_recyclerview = com.torlanix.R.id.fragment_product_first_screen_recyclerview;
    public static int viewholder_product_pager_pager = com.torlanix.R.id.viewholder_product_pager_pager;
}
