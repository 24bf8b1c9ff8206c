package commonres;

/**
 * Colour ids shared by the app's screens, taken from the generated R.
 */
public final class ColorRes {
    public static int cms_color_black = com.torlanix.R.color.cms_color_black;
    public static int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static int cms_color_black_40 = com.torlanix.R.color.cms_color_black_40;
}
