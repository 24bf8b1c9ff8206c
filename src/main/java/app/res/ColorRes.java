package app.res;

/**
 * Colour ids of the image loader and the CMS rows, taken from the generated R.
 */
public final class ColorRes {
    public static int blur_background = com.torlanix.R.color.imageloader_blur_background;
    public static int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static int cms_color_black_40 = com.torlanix.R.color.cms_color_black_40;
    public static int transparent = android.R.color.transparent;
    public static int btn_common_disabled = com.torlanix.R.color.btn_common_disabled;
}
