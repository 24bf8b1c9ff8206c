package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Backing out of the close-app announcement closes the app's task as well.
 */
public final class CloseAppCancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public CloseAppCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finishAffinity();
    }
}
