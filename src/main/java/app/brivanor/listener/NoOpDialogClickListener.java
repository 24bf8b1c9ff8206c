package app.brivanor.listener;

import android.content.DialogInterface;

import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment;

/**
 * Dialog button handler whose only effect is initializing the fragment class; it does not dismiss
 * the dialog.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reads a static field so that the fragment class gets initialized.
        int trigger = BrivaNorSettingFragment.clinitTrigger;
    }
}
