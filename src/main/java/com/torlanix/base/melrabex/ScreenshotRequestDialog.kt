package com.torlanix.base.melrabex

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torlanix.R
import melrabex.MelraBexListener
import melrabex.MultiClickListener

/**
 * Asks the member to allow screenshot detection while info security is enforced. The confirm
 * button asks for the permission; the other goes through
 * MultiClickListener (type 0: tells [holder]'s screen that the member declined, then closes).
 * Allow goes through melrabex.ActionClickListener (type 0: asks [holder]'s screen for the
 * permission, then closes); [onBtnClickListener] is kept for the observer that sets it.
 */
class ScreenshotRequestDialog : DialogFragment() {

    var onBtnClickListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.screenshot_request_title)
            .setMessage(R.string.screenshot_request_message)
            .setPositiveButton(R.string.screenshot_request_allow, null)
            .setNegativeButton(R.string.screenshot_request_later, null)
            .create()

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setOnClickListener(MultiClickListener(this, 0))
        (dialog as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(melrabex.ActionClickListener(this, 0))
    }

    /** The screen that shows the prompt (a MainActivityHolder). */
    var holder: MelraBexListener? = null
}
