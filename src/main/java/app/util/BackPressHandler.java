package app.util;

/**
 * A fragment that handles the back press itself before its activity does.
 */
public interface BackPressHandler {
    /** Returns true when the press was handled; false lets the activity's default back run. */
    boolean handleBackPressed();
}
