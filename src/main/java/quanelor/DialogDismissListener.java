/*
 * Serves as a dialog button listener whose onClick takes no action for any type value. The type is
 * stored, but neither switch branch acts on it, so a press has only the dialog's own effect.
 */
package quanelor;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                // dismiss implicitly
                break;
            default:
                // dismiss implicitly
                break;
        }
    }
}
