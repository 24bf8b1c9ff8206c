package app.callbacks;

/**
 * String ids used by the welcome screen and its dialogs, taken from the generated R.
 */
public final class StringRes2 {
    public static int ok = com.torlanix.R.string.ok;
    public static int salepage_not_start = com.torlanix.R.string.salepage_not_start;
    public static int salepage_not_available = com.torlanix.R.string.salepage_not_available;
    public static int btn_label_soldout = com.torlanix.R.string.btn_label_soldout;
    public static int share_to_buy_dialog_title = com.torlanix.R.string.share_to_buy_dialog_title;
    public static int add_cart_success = com.torlanix.R.string.add_cart_success;
    public static int shop_home_page_config = com.torlanix.R.string.shop_home_page_config;
    public static int debug_cms_color_lock = com.torlanix.R.string.debug_cms_color_lock;
    public static int offline_network_disable_msg = com.torlanix.R.string.offline_network_disable_msg;
    public static int welcome_error_page_data_error = com.torlanix.R.string.welcome_error_page_data_error;
    public static int welcome_error_page_data_error_error_code = com.torlanix.R.string.welcome_error_page_data_error_error_code;
    public static int alert_root_error_message = com.torlanix.R.string.alert_root_error_message;
    public static int alert_usb_debugging_error_message = com.torlanix.R.string.alert_usb_debugging_error_message;
    public static int anti_fraud_head = com.torlanix.R.string.anti_fraud_head;
    public static int anti_fraud_content = com.torlanix.R.string.anti_fraud_content;
    public static int line_login_error_dialog_title = com.torlanix.R.string.line_login_error_dialog_title;
    public static int line_login_error_dialog_message = com.torlanix.R.string.line_login_error_dialog_message;
    public static int announcement_closeapp = com.torlanix.R.string.announcement_closeapp;
    public static int announcement_announce = com.torlanix.R.string.announcement_announce;
    public static int force_logout_confirm = com.torlanix.R.string.force_logout_confirm;
    public static int shop_closed = com.torlanix.R.string.shop_closed;
    public static int notice = com.torlanix.R.string.notice;
    public static int date_format_yyyy_mm_dd = com.torlanix.R.string.date_format_yyyy_mm_dd;
    public static int employee_referral_code_binding_success_new_member = com.torlanix.R.string.employee_referral_code_binding_success_new_member;
    public static int referee_binding_succeed_title = com.torlanix.R.string.referee_binding_succeed_title;
    public static int employee_referral_code_member_already_bounded = com.torlanix.R.string.employee_referral_code_member_already_bounded;
    public static int salepage_paymentmethod_installment_bank_count = com.torlanix.R.string.salepage_paymentmethod_installment_bank_count;
    public static int nearby_retail_store_stocks_popup_dialog_title = com.torlanix.R.string.nearby_retail_store_stocks_popup_dialog_title;
    public static int nearby_retail_store_stocks_popup_dialog_message = com.torlanix.R.string.nearby_retail_store_stocks_popup_dialog_message;
    public static int alertdialog_confirm = com.torlanix.R.string.alertdialog_confirm;
    public static int cancel = com.torlanix.R.string.cancel;
    public static int nearby_retail_store_stocks_popup_store_busy = com.torlanix.R.string.nearby_retail_store_stocks_popup_store_busy;
    public static int retail_store_delivery_store_list_popup_no_delivery_store = com.torlanix.R.string.retail_store_delivery_store_list_popup_no_delivery_store;
    public static int alert_system_busy = com.torlanix.R.string.alert_system_busy;
    public static int product_stock_qty = com.torlanix.R.string.product_stock_qty;
    public static int add_cart_data_processing = com.torlanix.R.string.add_cart_data_processing;
    public static int btn_label_selling_not_start = com.torlanix.R.string.btn_label_selling_not_start;
    public static int btn_label_addtocart = com.torlanix.R.string.btn_label_addtocart;
    public static int promotion_type_gift = com.torlanix.R.string.promotion_type_gift;
    public static int product_tags_target_region = com.torlanix.R.string.product_tags_target_region;
    public static int product_tags_points_pay = com.torlanix.R.string.product_tags_points_pay;
    public static int product_tags_app_only_promotion = com.torlanix.R.string.product_tags_app_only_promotion;
    public static int product_tag_exclusives = com.torlanix.R.string.product_tag_exclusives;
    public static int product_tag_regular_order = com.torlanix.R.string.product_tag_regular_order;
    public static int product_tag_partial_pickup = com.torlanix.R.string.product_tag_partial_pickup;
    public static int product_tag_gift_with_purchase = com.torlanix.R.string.product_tag_gift_with_purchase;
    public static int product_tag_purchase_extra = com.torlanix.R.string.product_tag_purchase_extra;
    public static int product_tag_oversea_shipping = com.torlanix.R.string.product_tag_oversea_shipping;
    public static int loyalty = com.torlanix.R.string.loyalty;
    public static int line_login_already_link_dialog_title = com.torlanix.R.string.line_login_already_link_dialog_title;
    public static int line_login_already_link_dialog_message = com.torlanix.R.string.line_login_already_link_dialog_message;
    public static int gift_total_price = com.torlanix.R.string.gift_total_price;
    public static int brivanor_setting_registration_shopping_cart_popup_title = com.torlanix.R.string.brivanor_setting_registration_shopping_cart_popup_title;
    public static int brivanor_setting_registration_shopping_cart_popup_msg = com.torlanix.R.string.brivanor_setting_registration_shopping_cart_popup_msg;
    public static int registration_setting_shopping_cart_dialog_title = com.torlanix.R.string.registration_setting_shopping_cart_dialog_title;
    public static int registration_setting_shopping_cart_dialog_subtitle = com.torlanix.R.string.registration_setting_shopping_cart_dialog_subtitle;
    public static int registration_setting_shopping_cart_dialog_confirm_button_text = com.torlanix.R.string.registration_setting_shopping_cart_dialog_confirm_button_text;
    public static int product_plus_exclude_cytero_discount = com.torlanix.R.string.product_plus_exclude_cytero_discount;
    public static int product_plus_exclude_cytero_discount_selected = com.torlanix.R.string.product_plus_exclude_cytero_discount_selected;
    public static int date_format_mm_dd = com.torlanix.R.string.date_format_mm_dd;
    public static int date_format_yyyy_mm_dd_hh_mm_ss_1 = com.torlanix.R.string.date_format_yyyy_mm_dd_hh_mm_ss;
}
