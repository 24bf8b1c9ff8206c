package ea;

/**
 * Colour ids shared by the login screens, taken from the generated R.
 */
public final class ColorRes {
    public static int default_sub_theme_color = com.torlanix.R.color.default_sub_theme_color;
}
