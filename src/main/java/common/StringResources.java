package common;

/** Icon-font strings of the cart's shipping footer, taken from the generated R. */
public final class StringResources {
    public static int icon_common_down = com.torlanix.R.string.icon_common_down;
    public static int icon_common_top = com.torlanix.R.string.icon_common_top;
}
