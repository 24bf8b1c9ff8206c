/*
 * Handles a dialog click by type: type 0 reads a static field of the third-party phone
 * verification fragment, and any other type does nothing. Neither branch dismisses the dialog or
 * uses the button index.
 */
package app.dialog2;

import android.content.DialogInterface;

import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment;

public final class LoginThirdPartyPhoneVerifyDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public LoginThirdPartyPhoneVerifyDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // reading the static field forces class initialization
                int clinitTrigger = LoginThirdPartyPhoneVerifyFragment.clinitTrigger;
                break;
            }

            default:
                break;
        }
    }
}
