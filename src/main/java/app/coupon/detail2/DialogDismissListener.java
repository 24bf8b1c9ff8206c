/*
 * Dialog click listener that dismisses the dialog. Which button was pressed is ignored, and kind
 * only chooses the branch.
 */
package app.coupon.detail2;

import android.content.DialogInterface;

import dialogs.DialogHost;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 0 only dismisses. Any other kind, such as the 2 passed by CancelCouponObserver,
        // first reads a DialogHost static field so that the class is initialized, then dismisses.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Reads a static field so that the owning class gets initialized.
                int trigger = DialogHost.clinitTrigger;
                dialog.dismiss();
                break;
        }
    }
}
