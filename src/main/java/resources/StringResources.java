package resources;

/**
 * String ids (analytics event names), taken from the generated R.
 */
public final class StringResources {
    public static int fa_first_open = com.torlanix.R.string.fa_first_open;
    public static int fa_app_open = com.torlanix.R.string.fa_app_open;
    public static int ref_scheme = com.torlanix.R.string.ref_scheme;
    public static int face_book_ref_scheme = com.torlanix.R.string.face_book_ref_scheme;
    public static int icon_common_close = com.torlanix.R.string.icon_common_close;
    public static int icon_common_back = com.torlanix.R.string.icon_common_back;
    public static int icon_hamburger = com.torlanix.R.string.icon_hamburger;
    public static int content_des_toolbar_navigation_icon = com.torlanix.R.string.content_des_toolbar_navigation_icon;
    public static int content_des_hot_sale_rank_product_card = com.torlanix.R.string.content_des_hot_sale_rank_product_card;
}
