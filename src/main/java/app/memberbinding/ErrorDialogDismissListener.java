/*
 * Dialog click handler that ends the hosting activity.
 */
package app.memberbinding;

import android.content.DialogInterface;

import com.torlanix.brivanor.memberbinding.MemberBindingFragment;

/** Finishes the fragment's activity when the error dialog is clicked. */
public final class ErrorDialogDismissListener implements DialogInterface.OnClickListener {

    public final MemberBindingFragment fragment;

    public ErrorDialogDismissListener(MemberBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        fragment.requireActivity().finish();
    }
}
