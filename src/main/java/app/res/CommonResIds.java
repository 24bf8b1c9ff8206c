package app.res;

/**
 * Drawable ids shared by many screens, taken from the generated R.
 */
public final class CommonResIds {
    public static int bg_default = com.torlanix.R.drawable.bg_default;
    public static int blur = com.torlanix.R.drawable.imageloader_blur;
}
