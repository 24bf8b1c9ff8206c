package res;

/** Drawable ids of the screenshot alert, taken from the generated R. */
public final class CommonResIds {
    public static int bg_sreenshot_alert = com.torlanix.R.drawable.bg_sreenshot_alert;
}
