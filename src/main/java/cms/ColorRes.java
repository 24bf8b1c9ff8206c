package cms;

/**
 * Colour ids of the new-order radio buttons, taken from the generated R.
 */
public final class ColorRes {
    public static int cms_color_black_94 = com.torlanix.R.color.cms_color_black_94;
    public static int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
}
