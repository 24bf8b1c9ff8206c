package login.bridge;

/**
 * Drawable ids of the reset-password verify fields (normal and warning frames), taken from the generated R.
 */
public final class Drawables {
    public static int bg_verify_field = com.torlanix.R.drawable.bg_verify_field;
    public static int bg_verify_field_warning = com.torlanix.R.drawable.bg_verify_field_warning;
}
