package common;

/** Colour ids of the cart's shipping footer, taken from the generated R. */
public final class ColorRes {
    public static int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static int cms_color_black = com.torlanix.R.color.cms_color_black;
}
