package app.callbacks;

/**
 * Layout ids used by the welcome screen, taken from the generated R.
 */
public final class LayoutRes {
    public static int welcome_page = com.torlanix.R.layout.welcome_page;
    public static int welcome_page_px = com.torlanix.R.layout.welcome_page_px;
    public static int welcome_page_offline = com.torlanix.R.layout.welcome_page_offline;
    public static int progress_bar_layout = com.torlanix.R.layout.progress_bar_layout;
    public static int cms_item_view_recommend_product_footer = com.torlanix.R.layout.cms_item_view_recommend_product_footer;
}
