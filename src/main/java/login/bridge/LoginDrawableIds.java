package login.bridge;

/**
 * Drawable ids of the login screens, taken from the generated R.
 */
public final class LoginDrawableIds {
    public static int ic_icon_dropdown = com.torlanix.R.drawable.ic_icon_dropdown;
    public static int bg_reset_password_multi_factor_auth_popup = com.torlanix.R.drawable.bg_reset_password_multi_factor_auth_popup;
    public static int icon_login_resend = com.torlanix.R.drawable.icon_login_resend;
    public static int bg_facebook_login_btn = com.torlanix.R.drawable.bg_facebook_login_btn;
}
