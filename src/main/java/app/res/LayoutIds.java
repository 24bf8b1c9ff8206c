/*
 * Holds int layout identifiers as public static fields, so other code can refer to layouts by
 * these names. Most values are literals written into the class; the last two are read from the
 * R.layout class when this class is initialized.
 */
package app.res;

/**
 * The fields are static but not final, so they are not compile-time constants: they cannot be used
 * as switch case labels, and any code can reassign them, with every later reader seeing the new
 * value.
 */
public final class LayoutIds {


    /**
     * These literal values are fixed as written, so unlike the two fields at the end they do not
     * follow R.layout if its values change.
     */
    public static int aftee_declaration_fragment = 2131558448;
    public static int banklist_layout = 2131558455;
    public static int check_salepage_summary = 2131558476;
    public static int checkout_radio_layout = 2131558477;
    public static int checkoutanddelivery_radio_tag_layout = 2131558478;
    public static int custom_offline_pay_declaration_fragment = 2131558554;
    public static int custom_offline_pay_declaration_hint_item = 2131558555;
    public static int custom_offline_pay_declaration_image_item = 2131558556;
    public static int custom_offline_pay_declaration_info_item = 2131558557;
    public static int otheroption_layout = 2131558903;
    public static int salepage_shipping_hint = 2131559047;
    public static int shipping_delivery_summary = 2131559085;
    public static int shipping_radio_layout = 2131559086;
    public static int shopping_cart_other_option_space = 2131559106;
    public static int shopping_cart_pay_channel_view = 2131559107;
    public static int shopping_cart_preview_product = 2131559108;
    public static int shopping_cart_preview_type_container = 2131559109;
    public static int shoppingcart_activities_view_layout = 2131559111;
    public static int shoppingcart_bank_payment_ads_item_layout = 2131559113;
    public static int shoppingcart_buy_extra = 2131559114;
    public static int shoppingcart_buy_extra_sale_page = 2131559115;
    public static int shoppingcart_buy_extra_sale_page_v2 = 2131559116;
    public static int shoppingcart_check_salepage = 2131559117;
    public static int shoppingcart_checkout_delivery = 2131559118;
    public static int shoppingcart_checkout_designate_payment_promotion_item_layout = 2131559119;
    public static int shoppingcart_checkout_designate_payment_promotion_layout = 2131559120;
    public static int shoppingcart_checkout_pay_promotion_list_item_layout = 2131559121;
    public static int shoppingcart_checkout_pay_promotion_list_layout = 2131559122;
    public static int shoppingcart_coupon_block = 2131559123;
    public static int shoppingcart_coupon_block_usage = 2131559124;
    public static int shoppingcart_coupon_selector_fragment = 2131559125;
    public static int shoppingcart_coupon_selector_item_coupon = 2131559126;
    public static int shoppingcart_coupon_selector_item_title = 2131559127;
    public static int shoppingcart_coupon_selector_promo_code = 2131559128;
    public static int shoppingcart_debug_cookie_dialog = 2131559129;
    public static int shoppingcart_debug_log_dialog = 2131559130;
    public static int shoppingcart_delivery_data = 2131559131;
    public static int shoppingcart_delivery_other_option_freezer_head_item = 2131559132;
    public static int shoppingcart_delivery_other_option_item = 2131559133;
    public static int shoppingcart_delivery_other_option_normal_head_item = 2131559134;
    public static int shoppingcart_delivery_other_option_refrigerator_head_item = 2131559135;
    public static int shoppingcart_delivery_temperature_item = 2131559136;
    public static int shoppingcart_delivery_title = 2131559137;
    public static int shoppingcart_designate_promotion_item_layout = 2131559138;
    public static int shoppingcart_designate_promotion_layout = 2131559139;
    public static int shoppingcart_dropdown_dialog = 2131559140;
    public static int shoppingcart_dropdown_dialog_list_item = 2131559141;
    public static int shoppingcart_dropdown_dialog_list_item_unselected = 2131559142;
    public static int shoppingcart_gift_promotion_matched = 2131559143;
    public static int shoppingcart_gift_promotion_non_matched = 2131559144;
    public static int shoppingcart_gift_view_layout = 2131559145;
    public static int shoppingcart_loyalty_point_dialog = 2131559146;
    public static int shoppingcart_loyalty_point_footer = 2131559147;
    public static int shoppingcart_loyalty_point_footer_check_box = 2131559148;
    public static int shoppingcart_loyalty_point_footer_input_box = 2131559149;
    public static int shoppingcart_main_activity = 2131559150;
    public static int shoppingcart_maskview = 2131559151;
    public static int shoppingcart_my_salepage = 2131559152;
    public static int shoppingcart_my_salepage_bottom = 2131559153;
    public static int shoppingcart_next_step_footer = 2131559154;
    public static int shoppingcart_oversea_shipping_list_item = 2131559155;
    public static int shoppingcart_oversea_shipping_list_view = 2131559156;
    public static int shoppingcart_preview_fragment = 2131559157;
    public static int shoppingcart_progressbar_view = 2131559158;
    public static int shoppingcart_promotion = 2131559159;
    public static int shoppingcart_promotion_head = 2131559160;
    public static int shoppingcart_promotion_info = 2131559161;
    public static int shoppingcart_promotion_layout_title = 2131559162;
    public static int shoppingcart_promotion_salepage = 2131559163;
    public static int shoppingcart_reach_qty_promotion_root = 2131559164;
    public static int shoppingcart_reachqty = 2131559165;
    public static int shoppingcart_reachqty_head_item = 2131559166;
    public static int shoppingcart_reachqty_promoterule = 2131559167;
    public static int shoppingcart_reachqty_promoterule_rule_layout = 2131559168;
    public static int shoppingcart_regular_purchase_layout = 2131559169;
    public static int shoppingcart_retail_store_selector = 2131559170;
    public static int shoppingcart_reward_promotion_header_layout = 2131559171;
    public static int shoppingcart_reward_promotion_layout = 2131559172;
    public static int shoppingcart_saleitem_coupon_exclusion_item = 2131559173;
    public static int shoppingcart_saleitem_view_layout = 2131559174;
    public static int shoppingcart_salepage_giftcouponitem_layout = 2131559175;
    public static int shoppingcart_salepage_giftcouponitem_view = 2131559176;
    public static int shoppingcart_salepage_view = 2131559177;
    public static int shoppingcart_storelist = 2131559178;
    public static int shoppingcart_temperature_layout = 2131559179;
    public static int shoppingcart_top_error_view_general = 2131559180;
    public static int shoppingcart_write_info = 2131559181;
    public static int storelist_store_info = 2131559212;

    /**
     * These two take their values from R.layout during class initialization, so they match
     * whatever that class holds at run time.
     */
    public static int shoppingcart_shipping_area_view = com.torlanix.R.layout.shoppingcart_shipping_area_view;
    public static int shoppingcart_shipping_area_item = com.torlanix.R.layout.shoppingcart_shipping_area_item;
}
