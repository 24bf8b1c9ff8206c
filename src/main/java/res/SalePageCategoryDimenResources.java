/*
 * Copies sale-page dimension ids from the app's generated R into static int fields. Each value is
 * a resource id, so callers resolve it through Resources to get a size.
 */
package res;

/**
 * Dimensions of the sale-page rows, taken from the generated R.
 */
public final class SalePageCategoryDimenResources {
    public static int mmiddle_space = com.torlanix.R.dimen.mmiddle_space;
    public static int middle_space = com.torlanix.R.dimen.middle_space;
    public static int middle_margin_left = com.torlanix.R.dimen.middle_margin_left;
    public static int middle_margin_right = com.torlanix.R.dimen.middle_margin_right;
    public static int small_margin_left = com.torlanix.R.dimen.small_margin_left;
    public static int small_margin_right = com.torlanix.R.dimen.small_margin_right;
    public static int salepage_category_tree_bar_height = com.torlanix.R.dimen.salepage_category_tree_bar_height;
}
