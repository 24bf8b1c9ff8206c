/*
 * Copies string resource ids from the generated R into static fields, so callers can reach them
 * through one class. The fields are not final, so each is set when the class loads and none is a
 * compile-time constant.
 */
package app.resources;

/**
 * String ids, taken from the generated R.
 */
public final class StringResources {
    /**
     * Error texts for data and network failures, and the error dialog's title.
     */
    public static int data_error = com.torlanix.R.string.data_error;
    public static int network_error = com.torlanix.R.string.network_error;
    public static int fa_view_type_switch_language = com.torlanix.R.string.fa_view_type_switch_language;
    public static int dialog_error_title = com.torlanix.R.string.dialog_error_title;
    public static int fa_utm_app_sharing = com.torlanix.R.string.fa_utm_app_sharing;
    public static int fa_utm_cpc = com.torlanix.R.string.fa_utm_cpc;
    public static int fa_coupon_detail = com.torlanix.R.string.fa_coupon_detail;
    /**
     * The ga_ ids here come in sets named by category, action and label.
     */
    public static int ga_category_ui_action = com.torlanix.R.string.ga_category_ui_action;
    public static int ga_action_location_member = com.torlanix.R.string.ga_action_location_member;
    public static int ga_label_location_member_binding = com.torlanix.R.string.ga_label_location_member_binding;
    public static int ga_category_share_cytero = com.torlanix.R.string.ga_category_share_cytero;
    public static int ga_action_share = com.torlanix.R.string.ga_action_share;
    public static int fa_share_button = com.torlanix.R.string.fa_share_button;
    public static int fa_e_coupon_detail = com.torlanix.R.string.fa_e_coupon_detail;
    public static int ga_category_shoppingcart = com.torlanix.R.string.ga_category_shoppingcart;
    public static int ga_addshoppingcart_hassku_action = com.torlanix.R.string.ga_addshoppingcart_hassku_action;
    public static int ga_addshoppingcart_label = com.torlanix.R.string.ga_addshoppingcart_label;
    public static int ga_addshoppingcart_immediately_label = com.torlanix.R.string.ga_addshoppingcart_immediately_label;
    // The blur notice's buttons (BlurNotifyDialogObserver).
    public static int blur_notify_dialog_login_button = com.torlanix.R.string.blur_notify_dialog_login_button;
    public static int blur_notify_dialog_cancel_button = com.torlanix.R.string.blur_notify_dialog_cancel_button;
    /**
     * This id is not one of the blur notice's buttons; it only comes after them in the list.
     */
    public static int fa_floating_tool = com.torlanix.R.string.fa_floating_tool;
}
