/*
 * Finishes the main activity when a dialog is cancelled, such as by back press, outside touch or
 * cancel(). An ordinary button dismissal does not trigger it.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public final class MainCancelFinisher implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainCancelFinisher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
