/*
 * Mirrors layout resource ids of the generated R class as public static int fields. They cover
 * welcome pages, product cards, CMS modules, fan page posts, member card and member zone items,
 * dialogs and list rows. Each field gets its R.layout value once, when the class is first
 * initialized. Every value is a layout id of the kind LayoutInflater.inflate and setContentView
 * accept.
 */
package app.callbacks;

/**
 * Layout ids used by the welcome screen, taken from the generated R.
 */
public final class LayoutRes {
    /**
     * welcome_page, welcome_page_px and welcome_page_offline are three separate layout ids; the
     * code reading these fields chooses among them.
     */
    public static int welcome_page = com.torlanix.R.layout.welcome_page;
    public static int layout_product_activity = com.torlanix.R.layout.layout_product_activity;
    /**
     * The field keeps R's spelling of the resource name. Only the R.layout reference on the right
     * binds the value, so renaming the field alone leaves the id unchanged, while renaming the
     * reference needs a layout file of that name.
     */
    public static int viewholer_product_activity = com.torlanix.R.layout.viewholer_product_activity;
    public static int welcome_page_px = com.torlanix.R.layout.welcome_page_px;
    public static int welcome_page_offline = com.torlanix.R.layout.welcome_page_offline;
    public static int product_card_component_small = com.torlanix.R.layout.product_card_component_small;
    public static int progress_bar_layout = com.torlanix.R.layout.progress_bar_layout;
    /**
     * The cms_ layouts run from here down to the blog and staff board entries. Inserting a field
     * among them changes no other value, since each field is initialized on its own.
     */
    public static int cms_item_view_recommend_product_footer = com.torlanix.R.layout.cms_item_view_recommend_product_footer;
    public static int cms_item_view_columns = com.torlanix.R.layout.cms_item_view_columns;
    public static int cms_item_view_columns_img = com.torlanix.R.layout.cms_item_view_columns_img;
    public static int cms_item_view_carousel = com.torlanix.R.layout.cms_item_view_carousel;
    public static int cms_item_view_carousel_with_two_img = com.torlanix.R.layout.cms_item_view_carousel_with_two_img;
    public static int cms_countdown_timer_view = com.torlanix.R.layout.cms_countdown_timer_view;
    public static int cms_promotion = com.torlanix.R.layout.cms_promotion;
    public static int cms_quick_entry_module = com.torlanix.R.layout.cms_quick_entry_module;
    public static int cms_search_module = com.torlanix.R.layout.cms_search_module;
    public static int cms_blog_text_view = com.torlanix.R.layout.cms_blog_text_view;
    public static int cms_staff_board_footer = com.torlanix.R.layout.cms_staff_board_footer;
    public static int content_holder = com.torlanix.R.layout.content_holder;
    public static int fanpage_status_layout = com.torlanix.R.layout.fanpage_status_layout;
    public static int fanpage_photo_layout = com.torlanix.R.layout.fanpage_photo_layout;
    public static int fanpage_link_layout = com.torlanix.R.layout.fanpage_link_layout;
    public static int fanpage_video_full_layout = com.torlanix.R.layout.fanpage_video_full_layout;
    public static int fanpage_video_videolink = com.torlanix.R.layout.fanpage_video_videolink;
    public static int fanpage_photo_adapter_item = com.torlanix.R.layout.fanpage_photo_adapter_item;
    public static int cms_buy_again_module = com.torlanix.R.layout.cms_buy_again_module;
    public static int cms_catering_reservation_orders_module = com.torlanix.R.layout.cms_catering_reservation_orders_module;
    public static int cms_item_view_member_card = com.torlanix.R.layout.cms_item_view_member_card;
    public static int staffboard_layout = com.torlanix.R.layout.staffboard_layout;
    public static int cms_blog_view = com.torlanix.R.layout.cms_blog_view;
    public static int cms_item_view_reservation = com.torlanix.R.layout.cms_item_view_reservation;
    public static int cms_item_view_recommend_product = com.torlanix.R.layout.cms_item_view_recommend_product;
    /**
     * Because these fields are not final, they are not constants and cannot be used as switch case
     * labels; code that branches on a layout id has to compare with if or when instead.
     */
    public static int product_deliverypayment_payment_expandable = com.torlanix.R.layout.product_deliverypayment_payment_expandable;
    public static int shoppingcart_addshopingcart_btn = com.torlanix.R.layout.shoppingcart_addshopingcart_btn;
    public static int product_sku_dialog = com.torlanix.R.layout.product_sku_dialog;
    public static int shopping_price_hint_layout = com.torlanix.R.layout.shopping_price_hint_layout;
    public static int product_filter_layout = com.torlanix.R.layout.product_filter_layout;
    /**
     * From here the fields hold the member card and member zone layouts;
     * member_card_point_transer_item keeps its spelling from R.
     */
    public static int member_card_manager_item = com.torlanix.R.layout.member_card_manager_item;
    public static int member_zone_normal_custom_popup = com.torlanix.R.layout.member_zone_normal_custom_popup;
    public static int dialog_line_binding_entry = com.torlanix.R.layout.dialog_line_binding_entry;
    public static int dialog_line_binding_confirm = com.torlanix.R.layout.dialog_line_binding_confirm;
    public static int dialog_line_binding_result = com.torlanix.R.layout.dialog_line_binding_result;
    public static int member_card_point_transer_item = com.torlanix.R.layout.member_card_point_transer_item;
    public static int member_card_operation_success_dialog = com.torlanix.R.layout.member_card_operation_success_dialog;
    public static int member_zone_big_member_card_item = com.torlanix.R.layout.member_zone_big_member_card_item;
    /**
     * The brivanor_ fields sit among the member_zone_ ones in no particular order; the order of
     * fields has no effect on their values.
     */
    public static int brivanor_small_card_item = com.torlanix.R.layout.brivanor_small_card_item;
    public static int member_zone_trades_order_item = com.torlanix.R.layout.member_zone_trades_order_item;
    public static int brivanor_dashboard_item = com.torlanix.R.layout.brivanor_dashboard_item;
    public static int member_zone_loyalty_info_item = com.torlanix.R.layout.member_zone_loyalty_info_item;
    public static int brivanor_simple_item = com.torlanix.R.layout.brivanor_simple_item;
    public static int brivanor_common_item = com.torlanix.R.layout.brivanor_common_item;
    public static int brivanor_member_setting_v2_item = com.torlanix.R.layout.brivanor_member_setting_v2_item;
    public static int brivanor_dashboard_item_entry = com.torlanix.R.layout.brivanor_dashboard_item_entry;
    public static int custom_view_pxpay_not_install = com.torlanix.R.layout.custom_view_pxpay_not_install;
    public static int custom_view_pxpay_pay_type = com.torlanix.R.layout.custom_view_pxpay_pay_type;
    public static int salepage_list_service_dropdown_item = com.torlanix.R.layout.salepage_list_service_dropdown_item;
    public static int brivanor_promotion_discount_item = com.torlanix.R.layout.brivanor_promotion_discount_item;
    // Store tree
    public static int store_tree_layout = com.torlanix.R.layout.store_tree_layout;
    public static int category_tree_item = com.torlanix.R.layout.category_tree_item;
    public static int category_tree_item_child = com.torlanix.R.layout.category_tree_item_child;

    /**
     * Reading any field here initializes the class, which runs every initializer in this file
     * once, in declaration order.
     */
    public static int trace_tab_layout = com.torlanix.R.layout.trace_tab_layout;
    public static int alert_dialog = com.torlanix.R.layout.alert_dialog;
    public static int actionbar_text_toggle = com.torlanix.R.layout.actionbar_text_toggle;
    public static int viewholder_category_salepage_list_px = com.torlanix.R.layout.viewholder_category_salepage_list_px;
    public static int loyalty_point_switch_card_item = com.torlanix.R.layout.loyalty_point_switch_card_item;
    public static int member_card_point_transfer_bottom_sheet = com.torlanix.R.layout.member_card_point_transfer_bottom_sheet;
    // Product cards of the PX category list
    public static int product_card_component_list_px = com.torlanix.R.layout.product_card_component_list_px;
    /**
     * A layout added below this last field is filled the same way, from R.layout at class
     * initialization.
     */
    public static int product_card_component_grid_list_px = com.torlanix.R.layout.product_card_component_grid_list_px;
}
