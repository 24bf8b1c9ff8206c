package baseresource;

/**
 * Shared spacing dimensions, taken from the generated R.
 */
public final class BaseDimen {
    public static int slarge_space = com.torlanix.R.dimen.slarge_space;
    public static int middle_margin_top = com.torlanix.R.dimen.middle_margin_top;
    public static int middle_margin_bottom = com.torlanix.R.dimen.middle_margin_bottom;
}
