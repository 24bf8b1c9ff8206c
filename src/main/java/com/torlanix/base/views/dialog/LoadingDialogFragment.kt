package com.torlanix.base.views.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A spinner over the screen while work runs; the user can't cancel it. */
class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setView(ProgressBar(requireContext()))
            .create()
    }

    /** Dismisses the dialog, also when the screen's state was already saved. */
    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
