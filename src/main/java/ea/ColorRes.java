/*
 * Lets Java code reach the login screens' colour ids through short static fields instead of the
 * generated R class.
 */
package ea;

/**
 * Colour ids shared by the login screens, taken from the generated R.
 */
public final class ColorRes {
    /**
     * The fields are not final, so their values are copied from R when the class initialises and
     * are not inlined into callers as constants.
     */
    public static int default_sub_theme_color = com.torlanix.R.color.default_sub_theme_color;
    public static int cms_color_black = com.torlanix.R.color.cms_color_black;
    public static int cms_color_regularRed = com.torlanix.R.color.cms_color_regularRed;
    public static int phone_number_input_text_disable_color = com.torlanix.R.color.phone_number_input_text_disable_color;
    public static int phone_number_input_text_place_holder = com.torlanix.R.color.phone_number_input_text_place_holder;
    public static int cms_color_regularBlue = com.torlanix.R.color.cms_color_regularBlue;
    public static int cms_color_black_20 = com.torlanix.R.color.cms_color_black_20;
    public static int cms_color_white = com.torlanix.R.color.cms_color_white;
}
