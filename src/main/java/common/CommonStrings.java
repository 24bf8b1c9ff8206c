/*
 * Re-exports string ids from the generated R under names in this package; the fields are not
 * final, so each keeps its R id unless reassigned.
 */
package common;

/**
 * Icon-font strings shared by many screens, taken from the generated R.
 */
public final class CommonStrings {
    public static int icon_common_top_tiny = com.torlanix.R.string.icon_common_top_tiny;
    public static int icon_common_down_tiny = com.torlanix.R.string.icon_common_down_tiny;
    /**
     * The alert strings follow the icon strings.
     */
    public static int gps_service_alert_title = com.torlanix.R.string.gps_service_alert_title;
    public static int gps_service_alert_message = com.torlanix.R.string.gps_service_alert_message;
    public static int enable_rightnow = com.torlanix.R.string.enable_rightnow;
    public static int cancel = com.torlanix.R.string.cancel;
}
