/*
 * Holds the view ids the login screens find their views by, as public static int fields each read
 * from the generated R.id entry when the class loads. A field named with an id_ prefix reads the R
 * entry without that prefix, e.g. id_btn_login reads R.id.btn_login; the other fields keep the R
 * name unchanged.
 */
package login.bridge;

/**
 * View ids of the login screens, taken from the generated R.
 */
public final class LoginResourceIds {
    /**
     * These are plain static fields, not compile-time constants, so Java code cannot use them as
     * switch case labels.
     */
    public static int id_login_conetnt_frame = com.torlanix.R.id.login_conetnt_frame;
    public static int id_inc_progress_mask = com.torlanix.R.id.inc_progress_mask;
    public static int id_mask_view = com.torlanix.R.id.mask_view;
    public static int activity_main_toolbar = com.torlanix.R.id.activity_main_toolbar;
    public static int id_tv_privacy = com.torlanix.R.id.tv_privacy;
    public static int id_tv_memberright = com.torlanix.R.id.tv_memberright;
    public static int login_fb_layout_text = com.torlanix.R.id.login_fb_layout_text;
    /**
     * This field and the btn_fb_login and btn_line_login fields below are the ids of the three
     * sign-in buttons.
     */
    public static int id_btn_thirdparty_login = com.torlanix.R.id.btn_thirdparty_login;
    public static int id_login_img = com.torlanix.R.id.login_img;
    public static int id_btn_fb_login = com.torlanix.R.id.btn_fb_login;
    public static int txt_hidden_login_hint = com.torlanix.R.id.txt_hidden_login_hint;
    public static int id_separator = com.torlanix.R.id.separator;
    public static int text_phone_num_error = com.torlanix.R.id.text_phone_num_error;
    public static int id_btn_line_login = com.torlanix.R.id.btn_line_login;
    public static int login_anti_fraud = com.torlanix.R.id.login_anti_fraud;
    public static int id_phone_number_input = com.torlanix.R.id.phone_number_input;
    public static int id_login_main_link_tip = com.torlanix.R.id.login_main_link_tip;
    public static int id_btn_login = com.torlanix.R.id.btn_login;
    public static int login_scrollview = com.torlanix.R.id.login_scrollview;
    public static int id_et_phone = com.torlanix.R.id.et_phone;
    public static int id_tv_country_code = com.torlanix.R.id.tv_country_code;
    /**
     * The country list dialog's close control and list ids.
     */
    public static int login_country_list_dialog_close = com.torlanix.R.id.login_country_list_dialog_close;
    public static int login_coutry_list_dialog_list = com.torlanix.R.id.login_coutry_list_dialog_list;
    /**
     * Phone number inputs of the Facebook and third-party phone-check forms, along with the
     * next-step buttons each form uses.
     */
    public static int id_fb_login_phone_number_input = com.torlanix.R.id.fb_login_phone_number_input;
    public static int id_btn_next = com.torlanix.R.id.btn_next;
    public static int id_thirdparty_login_phone_number_input = com.torlanix.R.id.thirdparty_login_phone_number_input;
    public static int login_thirdparty_phoneverify_nextstep = com.torlanix.R.id.login_thirdparty_phoneverify_nextstep;
    // LoginThirdPartyFragment's form.
    public static int login_ownshop_account = com.torlanix.R.id.login_ownshop_account;
    /**
     * The remaining ids of that shop-account form: the password field, login button, scroll view
     * and forget-password link.
     */
    public static int login_ownshop_password = com.torlanix.R.id.login_ownshop_password;
    public static int login_ownshop_loginbtn = com.torlanix.R.id.login_ownshop_loginbtn;
    public static int login_ownshop_scrollview = com.torlanix.R.id.login_ownshop_scrollview;
    public static int id_login_ownshop_forgetpassword = com.torlanix.R.id.login_ownshop_forgetpassword;
}
