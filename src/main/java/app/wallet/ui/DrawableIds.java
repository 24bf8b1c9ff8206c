/*
 * Maps drawable resource names to literal integer ids for this package, not to the generated R
 * class. Each value is correct only while it equals the id the resource build assigns to that
 * name. A mismatch loads a different drawable, or makes the lookup throw a NotFoundException when
 * no resource has that id.
 */
package app.wallet.ui;

public final class DrawableIds {
    /**
     * Names run in alphabetical order and the ids rise with them, from 2131230880 here to
     * 2131231806 for the last entry. Keep new entries in that order.
     */
    public static int bg_btn = 2131230880;
    public static int bg_btn_stoke = 2131230883;
    public static int bg_dialog = 2131230905;
    public static int bg_option = 2131230977;
    public static int bg_settings_panel = 2131231026;
    public static int bg_success_dialog = 2131231058;
    public static int check = 2131231154;
    /**
     * creditcard_input and icon_credit_card are separate resources with different ids, 2131231209
     * and 2131231464, so the exact spelling of the name decides which image a caller gets.
     */
    public static int creditcard_input = 2131231209;
    public static int dashed_rounded_border = 2131231212;
    public static int empty_credit_card = 2131231225;
    public static int empty_qrcode = 2131231226;
    public static int icon_alert = 2131231398;
    public static int icon_backspace = 2131231400;
    public static int icon_common_back = 2131231426;
    public static int icon_common_close = 2131231429;
    public static int icon_common_down_tiny = 2131231431;
    public static int icon_common_edit = 2131231433;
    public static int icon_common_fill_select = 2131231434;
    public static int icon_common_right_tiny = 2131231452;
    public static int icon_common_select = 2131231454;
    public static int icon_credit_card = 2131231464;
    public static int icon_device_mobile = 2131231486;
    public static int icon_jcb = 2131231511;
    public static int icon_master = 2131231528;
    public static int icon_notyet = 2131231545;
    public static int icon_plus = 2131231573;
    public static int icon_qrcode = 2131231575;
    public static int icon_record = 2131231576;
    public static int icon_reload = 2131231577;
    public static int icon_settings = 2131231586;
    public static int icon_stored_value = 2131231596;
    public static int icon_success_page = 2131231597;
    public static int icon_unionpay = 2131231598;
    public static int icon_visa = 2131231600;
    public static int icon_wallet_password = 2131231602;
    public static int member_card_default = 2131231658;
    public static int pay_success_footer = 2131231748;
    public static int pay_type_indicator = 2131231749;
    public static int round_check_circle_outline_56 = 2131231769;
    public static int user_restricted = 2131231803;
    /**
     * wallet_welcome and wallet_welcome_default differ by one, 2131231805 and 2131231806, so
     * swapping the two constants would load the other image without any error.
     */
    public static int wallet_welcome = 2131231805;
    public static int wallet_welcome_default = 2131231806;
}
