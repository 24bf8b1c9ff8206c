package res;

/** Drawable ids of the member zone's popups, taken from the generated R. */
public final class DrawableRes {
    public static int bg_member_zone_normal_dialog = com.torlanix.R.drawable.bg_member_zone_normal_dialog;
}
