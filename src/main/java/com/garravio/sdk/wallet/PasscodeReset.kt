package com.garravio.sdk.wallet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The passcode reset page: the change page opened with the SMS code's grant. */
internal typealias PasscodeResetFragment = PasscodeChangeFragment

/** A confirmation dialog: [title], [desc], and an OK that runs [listener]. */
class ConfirmDialogParams : DialogFragment() {
    var title: String? = null
    var desc: String? = null
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(desc)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke() }
            .create()

    /** The OK's action ([listener]), as app.product.viewholder.DispatchingClickListener names it. */
    var onConfirm: (() -> Unit)?
        get() = listener
        set(value) { listener = value }
}

/** The reset's success dialog's OK: back to the wallet's settings. */
internal class PasscodeResetListener(private val fragment: PasscodeResetFragment) : () -> Unit {
    override fun invoke() {
        repeat(3) { fragment.parentFragmentManager.popBackStack() }
    }
}
