package baseres;

/** The dialog button texts the shop-account login names. */
public final class BaseStringIds {
    public static int ok = com.torlanix.R.string.ok;
    public static int cancel = com.torlanix.R.string.cancel;
}
