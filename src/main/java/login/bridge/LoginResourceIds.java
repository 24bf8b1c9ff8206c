package login.bridge;

/**
 * View ids of the login screens, taken from the generated R.
 */
public final class LoginResourceIds {
    public static int id_login_conetnt_frame = com.torlanix.R.id.login_conetnt_frame;
    public static int id_inc_progress_mask = com.torlanix.R.id.inc_progress_mask;
    public static int id_mask_view = com.torlanix.R.id.mask_view;
    public static int activity_main_toolbar = com.torlanix.R.id.activity_main_toolbar;
    public static int id_tv_privacy = com.torlanix.R.id.tv_privacy;
    public static int id_tv_memberright = com.torlanix.R.id.tv_memberright;
    public static int login_fb_layout_text = com.torlanix.R.id.login_fb_layout_text;
}
