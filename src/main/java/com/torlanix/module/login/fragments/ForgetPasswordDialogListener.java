package com.torlanix.module.login.fragments;

import android.content.DialogInterface;

/** A shop-account login dialog's button (LoginThirdPartyFragment, RegisterStatusObserver): closes the dialog. */
public final class ForgetPasswordDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
