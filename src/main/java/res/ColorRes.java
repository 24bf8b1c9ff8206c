/*
 * Copies colour ids into static int fields, from the app's R and, for transparent, from the
 * platform's android.R. Each value is a resource id to resolve, not a colour. ui_default holds the
 * same R id as resources.ColorRes.ui_default.
 */
package res;

/**
 * Colour ids, taken from the generated R.
 */
public final class ColorRes {
    public static int ui_default = com.torlanix.R.color.ui_default;
    public static int btn_all_share = com.torlanix.R.color.btn_all_share;
    public static int transparent = android.R.color.transparent;
    public static int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
    public static int cms_color_regularBlue = com.torlanix.R.color.cms_color_regularBlue;
    public static int cms_color_white = com.torlanix.R.color.cms_color_white;
    public static int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static int cms_color_black = com.torlanix.R.color.cms_color_black;
}
