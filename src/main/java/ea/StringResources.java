package ea;

/**
 * String ids shared by the login screens, taken from the generated R.
 */
public final class StringResources {
    public static int icon_common_close = com.torlanix.R.string.icon_common_close;
    public static int icon_common_back = com.torlanix.R.string.icon_common_back;
}
