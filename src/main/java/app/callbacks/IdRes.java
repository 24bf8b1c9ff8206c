package app.callbacks;

/**
 * View ids used by the main screen's back press, taken from the generated R.
 */
public final class IdRes {
    /** The main screen's content frame (its root pages are shown there). */
    public static int content_frame = com.torlanix.R.id.main_content;
}
