package app.callbacks;

import android.content.DialogInterface;

/**
 * The notice's OK: only closes the dialog.
 */
public final class AnnouncementDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
