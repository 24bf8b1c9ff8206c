package app.callbacks;

/**
 * View ids used by the welcome screen, taken from the generated R.
 */
public final class IdRes2 {
    public static int welcome_root = com.torlanix.R.id.welcome_root;
    public static int offline_view = com.torlanix.R.id.offline_view;
    public static int offline_image = com.torlanix.R.id.offline_image;
    public static int welcome_not_connect = com.torlanix.R.id.welcome_not_connect;
    public static int welcome_check_wifi = com.torlanix.R.id.welcome_check_wifi;
    public static int cms_recommend_product_footer = com.torlanix.R.id.cms_recommend_product_footer;
}
