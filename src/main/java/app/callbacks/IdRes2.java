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
    public static int cms_item_view_columns_columnsview = com.torlanix.R.id.cms_item_view_columns_columnsview;
    public static int cms_item_view_carousel = com.torlanix.R.id.cms_item_view_carousel;
    public static int cms_item_view_carousel_view = com.torlanix.R.id.cms_item_view_carousel_view;
    public static int cms_item_view_carousel_indicator = com.torlanix.R.id.cms_item_view_carousel_indicator;
    public static int cms_item_view_carousel_img_left = com.torlanix.R.id.cms_item_view_carousel_img_left;
    public static int cms_item_view_carousel_img_right = com.torlanix.R.id.cms_item_view_carousel_img_right;
    public static int cms_countdown_title = com.torlanix.R.id.cms_countdown_title;
    public static int cms_countdown_time = com.torlanix.R.id.cms_countdown_time;
    public static int cms_promotion_title = com.torlanix.R.id.cms_promotion_title;
    public static int cms_promotion_detail = com.torlanix.R.id.cms_promotion_detail;
    public static int cms_quick_entry_title = com.torlanix.R.id.cms_quick_entry_title;
    public static int cms_quick_entry_container = com.torlanix.R.id.cms_quick_entry_container;
    public static int cms_search_hint = com.torlanix.R.id.cms_search_hint;
    public static int content_frame = com.torlanix.R.id.content_frame;
    public static int toolbar = com.torlanix.R.id.toolbar;
    public static int bottom_navigation_view = com.torlanix.R.id.bottom_navigation_view;
    public static int fanpage_relativeTop = com.torlanix.R.id.fanpage_relativeTop;
    public static int fanpage_img_author = com.torlanix.R.id.fanpage_img_author;
    public static int fanpage_author = com.torlanix.R.id.fanpage_author;
    public static int fanpage_time = com.torlanix.R.id.fanpage_time;
    public static int fanpage_middle_container = com.torlanix.R.id.fanpage_middle_container;
    public static int fanpage_title = com.torlanix.R.id.fanpage_title;
    public static int fanpage_img = com.torlanix.R.id.fanpage_img;
    public static int fanpage_txt_name = com.torlanix.R.id.fanpage_txt_name;
    public static int imgRelative = com.torlanix.R.id.imgRelative;
    public static int FBShare = com.torlanix.R.id.FBShare;
    public static int fanpage_link_viewpager = com.torlanix.R.id.fanpage_link_viewpager;
    public static int fanpage_playimg = com.torlanix.R.id.fanpage_playimg;
    public static int fanpage_photo_adapter_img = com.torlanix.R.id.fanpage_photo_adapter_img;
    public static int fanpage_photo_adapter_title = com.torlanix.R.id.fanpage_photo_adapter_title;
    public static int product_progress_bar = com.torlanix.R.id.product_progress_bar;
    public static int product_card_fav_button = com.torlanix.R.id.product_card_fav_button;
    public static int product_card_add_to_shopping_cart = com.torlanix.R.id.product_card_add_to_shopping_cart;
    public static int product_card_price2 = com.torlanix.R.id.product_card_price2;
    public static int cms_buy_again_list = com.torlanix.R.id.cms_buy_again_list;
    public static int cms_catering_reservation_orders_list = com.torlanix.R.id.cms_catering_reservation_orders_list;
    public static int member_card_compose_view = com.torlanix.R.id.member_card_compose_view;
    public static int cms_reservation_view = com.torlanix.R.id.cms_reservation_view;
    public static int cms_item_image_background = com.torlanix.R.id.cms_item_image_background;
    public static int cms_build_in_title = com.torlanix.R.id.cms_build_in_title;
    public static int recommend_products_compose_view = com.torlanix.R.id.recommend_products_compose_view;
    public static int paymentTitle = com.torlanix.R.id.paymentTitle;
    public static int paymentImage = com.torlanix.R.id.paymentImage;
    public static int paymentExpandableContent = com.torlanix.R.id.paymentExpandableContent;
    public static int paymentDescription = com.torlanix.R.id.paymentDescription;
    public static int paymentExpandableIcon = com.torlanix.R.id.paymentExpandableIcon;
    public static int paymentPromotionTag = com.torlanix.R.id.paymentPromotionTag;
    public static int paymentPromotionMessage = com.torlanix.R.id.paymentPromotionMessage;
    public static int layout_product_sku_addcart_title = com.torlanix.R.id.layout_product_sku_addcart_title;
    public static int layout_product_sku_stock_qty = com.torlanix.R.id.layout_product_sku_stock_qty;
    public static int add_shopping_cart_btn = com.torlanix.R.id.add_shopping_cart_btn;
    public static int product_sku_options = com.torlanix.R.id.product_sku_options;
    public static int product_sku_option_container = com.torlanix.R.id.product_sku_option_container;
    public static int product_sku_period_options = com.torlanix.R.id.product_sku_period_options;
    public static int product_sku_regular_times = com.torlanix.R.id.product_sku_regular_times;
    public static int product_sku_qty = com.torlanix.R.id.product_sku_qty;
}
