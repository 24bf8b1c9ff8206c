package resources;

/**
 * Colour ids used by the base activities' toolbar icons, taken from the generated R.
 */
public final class ColorRes {
    public static int default_sub_theme_color = com.torlanix.R.color.default_sub_theme_color;
    public static int ui_default = com.torlanix.R.color.ui_default;
    public static int cms_text_default_color = com.torlanix.R.color.cms_text_default_color;
    public static int cms_color_black = com.torlanix.R.color.cms_color_black;
    public static int cms_color_white = com.torlanix.R.color.cms_color_white;
    public static int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
}
