/*
 * Builds a non-cancelable, one-button error alert from its arguments each time the dialog is
 * created.
 */
package com.torlanix.base.views.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import commonres.StringRes

/** An error message (arguments "title", "message") with one OK button that runs [onClickListener]. */
class ErrorDialogFragment : DialogFragment() {
    /**
     * Not saved with the fragment; after re-creation, the OK button just closes the dialog.
     */
    @JvmField
    var onClickListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // A missing or empty title leaves the dialog without a title.
        val title = arguments?.getString("title")
        return AlertDialog.Builder(requireContext())
            .apply { if (!title.isNullOrEmpty()) setTitle(title) }
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(StringRes.ok, onClickListener)
            .create()
    }
}
