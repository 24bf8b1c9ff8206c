package app.callbacks;

/**
 * Strings used by the main screen's back press, taken from the generated R.
 */
public final class StringRes {
    public static int leaving_app = com.torlanix.R.string.leaving_app;
    public static int date_format_yyyy_mm_dd_hh_mm = com.torlanix.R.string.date_format_yyyy_mm_dd_hh_mm;
    public static int install_facebook_app = com.torlanix.R.string.install_facebook_app;
    public static int go_to_play_store_for_download = com.torlanix.R.string.go_to_play_store_for_download;
    public static int cancel = com.torlanix.R.string.cancel;
}
