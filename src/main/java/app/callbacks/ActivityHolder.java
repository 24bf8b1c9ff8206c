/*
 * Wraps one Activity reference so dialog listeners can share it and reach it later.
 */
package app.callbacks;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
