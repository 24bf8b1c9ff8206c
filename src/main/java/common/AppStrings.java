package common;

/** Common button texts. */
public final class AppStrings {
    public static final int ok = com.torlanix.R.string.ok;
}
