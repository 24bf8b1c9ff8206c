package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The close-app announcement's OK: closes the app's task.
 */
public final class CloseAppClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public CloseAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
