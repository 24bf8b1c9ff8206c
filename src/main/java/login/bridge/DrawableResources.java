package login.bridge;

/** The login buttons' drawables (named by button.style's buttons). */
public final class DrawableResources {
    public static int ic_icon_login_fb = com.torlanix.R.drawable.ic_icon_login_fb;
    public static int bg_facebook_login_btn = com.torlanix.R.drawable.bg_facebook_login_btn;
    public static int bg_login_thirdparty_btn = com.torlanix.R.drawable.bg_login_thirdparty_btn;
}
