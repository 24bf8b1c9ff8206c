package app.dialog2;

import android.content.DialogInterface;

import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment;

/**
 * Type 0 only dismisses the dialog; any other value loads the fragment class and does not dismiss.
 */
public final class GlobalPayReadyDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public GlobalPayReadyDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;

            default: {
                // reading the static field forces class initialization
                int clinitTrigger = GlobalPayReadyFragment.clinitTrigger;
                break;
            }
        }
    }
}
