package app.callbacks;

/**
 * Drawable ids used by the welcome screen, taken from the generated R.
 */
public final class DrawableRes2 {
    public static int error_maintain = com.torlanix.R.drawable.error_maintain;
}
