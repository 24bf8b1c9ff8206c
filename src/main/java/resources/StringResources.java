/*
 * Copies string ids from the app's generated R into static int fields: fa_ and ga_ prefixed names,
 * toolbar icon and content-description texts, common dialog buttons, and the app name. Each is a
 * resource id for getString. Several also appear in res.StringResources with the same R value.
 */
package resources;

/**
 * String ids (analytics event names), taken from the generated R.
 */
public final class StringResources {
    /**
     * fa_first_open and fa_app_open are two separate strings; this class only holds their ids.
     */
    public static int fa_first_open = com.torlanix.R.string.fa_first_open;
    public static int fa_app_open = com.torlanix.R.string.fa_app_open;
    /**
     * ref_scheme and face_book_ref_scheme are two separate strings. The second is the same id as
     * res.StringResources.face_book_ref_scheme.
     */
    public static int ref_scheme = com.torlanix.R.string.ref_scheme;
    public static int face_book_ref_scheme = com.torlanix.R.string.face_book_ref_scheme;
    /**
     * The icon_ ids name strings rather than drawables, so they are read with getString like the
     * rest.
     */
    public static int icon_common_close = com.torlanix.R.string.icon_common_close;
    public static int icon_common_back = com.torlanix.R.string.icon_common_back;
    public static int icon_hamburger = com.torlanix.R.string.icon_hamburger;
    public static int content_des_toolbar_navigation_icon = com.torlanix.R.string.content_des_toolbar_navigation_icon;
    public static int content_des_hot_sale_rank_product_card = com.torlanix.R.string.content_des_hot_sale_rank_product_card;
    public static int low_memory = com.torlanix.R.string.low_memory;
    public static int ok = com.torlanix.R.string.ok;
    public static int cancel = com.torlanix.R.string.cancel;
    public static int dialog_i_know = com.torlanix.R.string.dialog_i_know;
    public static int fa_home = com.torlanix.R.string.fa_home;
    public static int fa_hidden_page = com.torlanix.R.string.fa_hidden_page;
    public static int fa_custom_page = com.torlanix.R.string.fa_custom_page;
    /**
     * The cms ids pair a module name with its variant: brand002 as static or carousel, and blog001
     * as video or image.
     */
    public static int fa_cms_brand002_static = com.torlanix.R.string.fa_cms_brand002_static;
    public static int fa_cms_brand002_carousel = com.torlanix.R.string.fa_cms_brand002_carousel;
    public static int fa_cms_blog001_video = com.torlanix.R.string.fa_cms_blog001_video;
    public static int fa_cms_blog001_image = com.torlanix.R.string.fa_cms_blog001_image;
    public static int fa_share_button = com.torlanix.R.string.fa_share_button;
    /**
     * fa_cms_product is a separate id from its _a, _b and _c variants.
     */
    public static int fa_cms_product_a = com.torlanix.R.string.fa_cms_product_a;
    public static int fa_cms_product_b = com.torlanix.R.string.fa_cms_product_b;
    public static int fa_cms_product_c = com.torlanix.R.string.fa_cms_product_c;
    public static int fa_cms_product = com.torlanix.R.string.fa_cms_product;
    public static int ga_data_category_shopingcart = com.torlanix.R.string.ga_data_category_shopingcart;
    public static int ga_data_action_shoppingcart_delete = com.torlanix.R.string.ga_data_action_shoppingcart_delete;
    public static int fa_content_source_minevel = com.torlanix.R.string.fa_content_source_minevel;
    public static int fa_tag_module = com.torlanix.R.string.fa_tag_module;
    public static int fa_sale_page_category = com.torlanix.R.string.fa_sale_page_category;
    public static int fa_sale_page_main_category = com.torlanix.R.string.fa_sale_page_main_category;
    public static int ga_ui_action = com.torlanix.R.string.ga_ui_action;
    public static int ga_member = com.torlanix.R.string.ga_member;
    public static int ga_member_barcode = com.torlanix.R.string.ga_member_barcode;
    public static int fa_popup_ad_open_link = com.torlanix.R.string.fa_popup_ad_open_link;
    public static int fa_claim_all_coupon_popup = com.torlanix.R.string.fa_claim_all_coupon_popup;
    public static int fa_claim_all_coupon_item = com.torlanix.R.string.fa_claim_all_coupon_item;
    public static int fa_e_coupon_list = com.torlanix.R.string.fa_e_coupon_list;
    public static int fa_sale_page_check_shopping_cart = com.torlanix.R.string.fa_sale_page_check_shopping_cart;
    public static int fa_sale_page_check_shopping_cart_type = com.torlanix.R.string.fa_sale_page_check_shopping_cart_type;
    /**
     * This is the same R id as res.StringResources.fa_sale_page.
     */
    public static int fa_sale_page = com.torlanix.R.string.fa_sale_page;
    public static int app_name = com.torlanix.R.string.app_name;
}
