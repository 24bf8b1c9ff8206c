package app.dialog2;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Type 0 only dismisses the dialog; any other value (the pay-ready page's "leave?" OK) closes the activity.
 */
public final class GlobalPayReadyDialogListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final int type;

    public GlobalPayReadyDialogListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;

            default: {
                // the pay-ready page's "leave?" OK: the page's screen closes
                activity.finish();
                break;
            }
        }
    }
}
