package res;

/** Layout ids of the screenshot alert, taken from the generated R. */
public final class LineBindingRepository {
    public static int layout_screenshot_detect_alert = com.torlanix.R.layout.screenshot_detect_alert;
}
