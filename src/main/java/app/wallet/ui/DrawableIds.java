package app.wallet.ui;

/**
 * Android drawable resource ids. Fields are non-final, so the compiler does not inline these
 * values and they can be reassigned at runtime.
 */
public final class DrawableIds {
    public static int bg_btn = 2131230880;
    public static int bg_btn_stoke = 2131230883;
    public static int bg_dialog = 2131230905;
    public static int bg_option = 2131230977;
    public static int bg_settings_panel = 2131231026;
    public static int bg_success_dialog = 2131231058;
    public static int check = 2131231154;
    public static int creditcard_input = com.torlanix.R.drawable.creditcard_input;
    public static int dashed_rounded_border = 2131231212;
    public static int empty_credit_card = 2131231225;
    public static int empty_qrcode = com.torlanix.R.drawable.empty_qrcode;
    public static int icon_alert = com.torlanix.R.drawable.icon_alert;
    public static int icon_backspace = com.torlanix.R.drawable.icon_backspace;
    public static int icon_common_back = com.torlanix.R.drawable.icon_common_back;
    public static int icon_common_close = com.torlanix.R.drawable.icon_common_close;
    public static int icon_common_down_tiny = com.torlanix.R.drawable.icon_common_down_tiny;
    public static int icon_common_edit = com.torlanix.R.drawable.icon_common_edit;
    public static int icon_common_fill_select = 2131231434;
    public static int icon_common_right_tiny = com.torlanix.R.drawable.icon_common_right_tiny;
    public static int icon_common_select = 2131231454;
    public static int icon_credit_card = com.torlanix.R.drawable.icon_credit_card;
    public static int icon_device_mobile = 2131231486;
    public static int icon_jcb = com.torlanix.R.drawable.icon_jcb;
    public static int icon_master = com.torlanix.R.drawable.icon_master;
    public static int icon_notyet = 2131231545;
    public static int icon_plus = com.torlanix.R.drawable.icon_plus;
    public static int icon_qrcode = 2131231575;
    public static int icon_record = 2131231576;
    public static int icon_reload = com.torlanix.R.drawable.icon_reload;
    public static int icon_settings = 2131231586;
    public static int icon_stored_value = com.torlanix.R.drawable.icon_stored_value;
    public static int icon_success_page = 2131231597;
    public static int icon_unionpay = com.torlanix.R.drawable.icon_unionpay;
    public static int icon_visa = com.torlanix.R.drawable.icon_visa;
    public static int icon_wallet_password = 2131231602;
    public static int member_card_default = com.torlanix.R.drawable.member_card_default;
    public static int pay_success_footer = 2131231748;
    public static int pay_type_indicator = com.torlanix.R.drawable.pay_type_indicator;
    public static int round_check_circle_outline_56 = 2131231769;
    public static int user_restricted = 2131231803;
    public static int wallet_welcome = 2131231805;
    public static int wallet_welcome_default = 2131231806;
}
