/*
 * Closes the held activity when any dialog button using this listener is clicked, without looking
 * at the dialog or the button index.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class FinishHostOnClick implements DialogInterface.OnClickListener {
    public final ActivityHolder host;

    public FinishHostOnClick(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The activity is read through the holder when the click happens.
        host.activity.finish();
    }
}
