package com.google.android.exoplayer2.trackselection;

import android.content.Context;

/**
 * Display unit helper: dp to whole pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** [dp] in pixels on the context's display, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
