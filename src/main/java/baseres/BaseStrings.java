package baseres;

/** Common strings, taken from the generated R. */
public final class BaseStrings {
    public static int ok = com.torlanix.R.string.ok;
    public static int alert_system_busy = com.torlanix.R.string.alert_system_busy;
}
