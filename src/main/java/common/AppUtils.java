package common;

import android.content.Context;
import android.widget.Toast;

/** Small UI helpers. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Shows {@code message} as a short toast. */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
