package res;

/** Drawable ids of the member zone's popups, taken from the generated R. */
public final class DrawableRes {
    public static int bg_member_zone_normal_dialog = com.torlanix.R.drawable.bg_member_zone_normal_dialog;
    public static int bg_member_card_transfer_point_bottom_sheet = com.torlanix.R.drawable.bg_member_card_transfer_point_bottom_sheet;
}
