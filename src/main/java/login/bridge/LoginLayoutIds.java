/*
 * Holds the login screens' layout resource ids as public static int fields, each copied at class
 * load from the R.layout entry of the same name, e.g. login_main_view reads
 * R.layout.login_main_view.
 */
package login.bridge;

/**
 * Layout ids of the login screens, taken from the generated R.
 */
public final class LoginLayoutIds {
    /**
     * These fields are not final, so an assignment anywhere changes the id that every later reader
     * inflates.
     */
    public static int login_main_activity = com.torlanix.R.layout.login_main_activity;
    public static int login_link_text_layout = com.torlanix.R.layout.login_link_text_layout;
    public static int login_fb_layout = com.torlanix.R.layout.login_fb_layout;
    public static int login_separator_line = com.torlanix.R.layout.login_separator_line;
    public static int login_main_view = com.torlanix.R.layout.login_main_view;
    public static int login_dialog_select_country = com.torlanix.R.layout.login_dialog_select_country;
    public static int login_fb_phonecheck_fragment = com.torlanix.R.layout.login_fb_phonecheck_fragment;
    public static int login_thirdparty_phonecheck_fragment = com.torlanix.R.layout.login_thirdparty_phonecheck_fragment;
    // LoginThirdPartyFragment's form.
    public static int login_shopown_fragment = com.torlanix.R.layout.login_shopown_fragment;
}
