/*
 * Exposes two date-format string resource ids and resolves any string id to text through a
 * globally held context.
 */
package app.resource;

import app.callbacks.AppContextHolder;
import callbacks.StringResourceIds;

public final class ResourceStrings {
    public static final int dateFormatYyyyMmDd = StringResourceIds.date_format_yyyy_mm_dd;
    public static final int dateFormatMmDd = StringResourceIds.date_format_mm_dd;

    /**
     * AppContextHolder.context must be set before the first call.
     */
    public static String getString(int i) {
        return AppContextHolder.context.getResources().getString(i);
    }
}
