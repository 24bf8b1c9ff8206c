/*
 * Sends any dialog button click to MainActivity.onDialogConfirmed. The dialog and the button index
 * are ignored, so whichever button it is attached to acts as the confirmation.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public final class MainActivityOnClick implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainActivityOnClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.onDialogConfirmed();
    }
}
