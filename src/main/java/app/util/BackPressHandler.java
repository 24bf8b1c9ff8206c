package app.util;

/**
 * A fragment that wants the back press before its activity does.
 */
public interface BackPressHandler {

    /** True when the press was handled here; false lets the activity's default back run. */
    boolean handleBackPressed();
}
