/*
 * Shows the fragment's loading dialog through the DialogShower interface. The dialog is reached
 * via loadingDialogHelper, which must already hold it.
 */
package app.memberbinding;

import com.torlanix.brivanor.memberbinding.MemberBindingFragment;

import melrabex.DialogShower;

public final class LoadingDialogShower implements DialogShower {

    public final MemberBindingFragment fragment;

    public LoadingDialogShower(MemberBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void show() {
        fragment.loadingDialogHelper.dialog.show();
    }
}
