/*
 * Holds the string resource ids the login screens show, as public static int fields each read at
 * class load from the R.string entry of exactly the same name, e.g. user_login_failed reads
 * R.string.user_login_failed. The fields hold only ids; the text is looked up in the app's
 * resources, for the device's locale, when a screen asks for it.
 */
package login.bridge;

/**
 * String ids of the login screens, taken from the generated R.
 */
public final class LoginStringIds {
    /**
     * The message for going back during a login; login_process_confirm and login_process_cancel
     * below are its two answers.
     */
    public static int login_process_go_back_msg = com.torlanix.R.string.login_process_go_back_msg;
    public static int login_main_cellphone_format_error_tip = com.torlanix.R.string.login_main_cellphone_format_error_tip;
    public static int user_login_failed = com.torlanix.R.string.user_login_failed;
    public static int learn_more = com.torlanix.R.string.learn_more;
    /**
     * Facebook failure text for a token problem; toast_login_fb_processing at the end is the
     * Facebook sign-in's progress toast.
     */
    public static int user_login_fb_failed_msg_token = com.torlanix.R.string.user_login_fb_failed_msg_token;
    public static int login_process_confirm = com.torlanix.R.string.login_process_confirm;
    public static int login_process_cancel = com.torlanix.R.string.login_process_cancel;
    public static int login_password_forget_passwd_yes = com.torlanix.R.string.login_password_forget_passwd_yes;
    public static int login_password_forget_passwd_no = com.torlanix.R.string.login_password_forget_passwd_no;
    public static int login_fb_next_tip = com.torlanix.R.string.login_fb_next_tip;
    public static int login_fb_phonecheck_nextstep = com.torlanix.R.string.login_fb_phonecheck_nextstep;
    public static int login_thirdparty_forget_password = com.torlanix.R.string.login_thirdparty_forget_password;
    public static int login_thirdparty_account_password_err = com.torlanix.R.string.login_thirdparty_account_password_err;
    /**
     * Success strings for the login itself and for the first-download coupon, with the coupon's
     * see action.
     */
    public static int user_login_success = com.torlanix.R.string.user_login_success;
    public static int login_firstdownload_coupon_success = com.torlanix.R.string.login_firstdownload_coupon_success;
    public static int login_firstdownload_coupon_see = com.torlanix.R.string.login_firstdownload_coupon_see;
    public static int login_thirdparty_next_tip = com.torlanix.R.string.login_thirdparty_next_tip;
    /**
     * The password length rule and its error text.
     */
    public static int passwd_rules_length = com.torlanix.R.string.passwd_rules_length;
    public static int passwd_length_error = com.torlanix.R.string.passwd_length_error;
    /**
     * The reset-password verify popup's disclaimer comes in two parts, read as two separate ids.
     */
    public static int reset_password_verify_popup_disclaimer_1 = com.torlanix.R.string.reset_password_verify_popup_disclaimer_1;
    public static int reset_password_verify_popup_disclaimer_2 = com.torlanix.R.string.reset_password_verify_popup_disclaimer_2;
    public static int login_checksum_nextstep = com.torlanix.R.string.login_checksum_nextstep;
    public static int login_fb_checksum_completed = com.torlanix.R.string.login_fb_checksum_completed;
    /**
     * Title and subtitle of the overseas dial dialog in the checksum step.
     */
    public static int login_checksum_oversea_dial_dialog_title = com.torlanix.R.string.login_checksum_oversea_dial_dialog_title;
    public static int login_checksum_oversea_dial_dialog_subtitle = com.torlanix.R.string.login_checksum_oversea_dial_dialog_subtitle;
    public static int login_phone_number_with_country_code_format = com.torlanix.R.string.login_phone_number_with_country_code_format;
    public static int login_main_fbbtn = com.torlanix.R.string.login_main_fbbtn;
    public static int login_main_login_and_register = com.torlanix.R.string.login_main_login_and_register;
    public static int toast_login_fb_processing = com.torlanix.R.string.toast_login_fb_processing;
}
