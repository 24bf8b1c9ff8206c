/*
 * Handles a dialog click by the type given at construction. Type 0 reads a static field of the
 * login-register fragment and dismisses the dialog. Any other type reads the restricted product
 * dialog's instance and leaves the dialog open.
 */
package app.dialog2;

import android.content.DialogInterface;

import com.torlanix.module.login.fragments.LoginRegisterFragment;
import com.torlanix.product.RestrictedProductDialog;

public final class LoginRegisterDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public LoginRegisterDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // reading the static fields forces class initialization
        switch (type) {
            case 0: {
                int clinitTrigger = LoginRegisterFragment.clinitTrigger;
                dialog.dismiss();
                break;
            }
            default: {
                RestrictedProductDialog instance = RestrictedProductDialog.INSTANCE;
                break;
            }
        }
    }
}
