/*
 * Ends the main activity in response to a dialog cancel event, such as back press, touch outside
 * or an explicit cancel(). A button dismissal does not call it.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public final class MainCancelFinisherAlt implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainCancelFinisherAlt(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
