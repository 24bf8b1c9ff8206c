package ea;

/**
 * Drawable ids shared by several screens, taken from the generated R.
 */
public final class CommonResIds {
    public static int bg_login_input_phone_et = com.torlanix.R.drawable.bg_login_input_phone_et;
    public static int bg_login_input_phone_error_et = com.torlanix.R.drawable.bg_login_input_phone_error_et;
}
