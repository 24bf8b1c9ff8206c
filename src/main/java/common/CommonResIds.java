package common;

/**
 * Drawable ids shared by many screens, taken from the generated R.
 */
public final class CommonResIds {
    public static int bg_default = com.torlanix.R.drawable.bg_default;
}
