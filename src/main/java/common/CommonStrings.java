package common;

/**
 * Icon-font strings shared by many screens, taken from the generated R.
 */
public final class CommonStrings {
    public static int icon_common_top_tiny = com.torlanix.R.string.icon_common_top_tiny;
    public static int icon_common_down_tiny = com.torlanix.R.string.icon_common_down_tiny;
}
