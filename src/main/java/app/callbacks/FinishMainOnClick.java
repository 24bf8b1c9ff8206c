/*
 * Finishes the main activity on a dialog click. The which argument is ignored, so positive,
 * negative and neutral buttons all act the same.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public final class FinishMainOnClick implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public FinishMainOnClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
