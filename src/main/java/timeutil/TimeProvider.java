package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats epoch milliseconds with a date pattern. */
public final class TimeProvider {
    public static int clinitTrigger;

    private TimeProvider() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** True when [endMillis] lies at most [days] days from now (and not past). */
    public static boolean isWithinDays(int days, long endMillis) {
        long left = endMillis - System.currentTimeMillis();
        return left >= 0 && left <= days * 24L * 60 * 60 * 1000;
    }
}
