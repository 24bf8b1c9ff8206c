/*
 * Converts a registration date stored as text in a private preferences file into epoch
 * milliseconds, through one lazily created shared instance.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import environment.AppContainer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppRegisterDateStore {

    // <Singleton>
    public static AppRegisterDateStore instance;

    /**
     * Fetched when the instance is built, so the app container's environment must be ready before
     * the first getInstance call.
     */
    public final SharedPreferences prefs = AppContainer.getInstance().environment.getContext()
            .getSharedPreferences("com.torlanix.app.migration", Context.MODE_PRIVATE);

    public static AppRegisterDateStore getInstance() {
        if (instance == null) {
            instance = new AppRegisterDateStore();
        }
        return instance;
    }
    // </Singleton>

    public final long getAppRegisterDate() {
        long value;
        // An absent key falls back to a fixed default date.
        String dateFormat = prefs.getString("appRegisterDate", "2013/07/01 00:00");

        try {
            Resources resource = AppContextHolder.context.getResources();
            // The pattern comes from a string resource, so stored text must match it, and
            // AppContextHolder.context must already be set; parsing uses the device's default time
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat(resource.getString(StringRes.date_format_yyyy_mm_dd_hh_mm));
            Date input = sdf.parse(dateFormat);
            value = input.getTime();
        } catch (ParseException e) {
            e.getStackTrace();
            // Unparseable text yields 0, the epoch, instead of an exception.
            value = 0L;
        }

        return value;
    }
}
