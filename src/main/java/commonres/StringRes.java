package commonres;

/**
 * Common dialog button strings, taken from the generated R.
 */
public final class StringRes {
    public static int ok = com.torlanix.R.string.ok;
    public static int cancel = com.torlanix.R.string.cancel;
    public static int salepage_error_message = com.torlanix.R.string.salepage_error_message;
}
