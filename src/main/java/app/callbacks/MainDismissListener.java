/*
 * On dialog dismissal clears both of the main activity's showing flags before notifying it, so
 * onDialogDismissed runs with both flags false.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MainActivity activity = this.activity;
        activity.dialogShowing = false;
        activity.popupState.showing = false;
        activity.onDialogDismissed();
    }
}
