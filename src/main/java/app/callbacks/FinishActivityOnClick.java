/*
 * Dialog click listener that finishes the activity inside an ActivityHolder. It ignores which
 * button was pressed, so every button it is attached to closes the activity.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class FinishActivityOnClick implements DialogInterface.OnClickListener {
    public final ActivityHolder host;

    public FinishActivityOnClick(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        host.activity.finish();
    }
}
