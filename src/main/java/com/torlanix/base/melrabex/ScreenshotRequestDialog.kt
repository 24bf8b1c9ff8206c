package com.torlanix.base.melrabex

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torlanix.R

/**
 * Asks the member to allow screenshot detection while info security is enforced. The confirm
 * button runs [onBtnClickListener] (which asks for the permission); the other only closes it.
 */
class ScreenshotRequestDialog : DialogFragment() {

    var onBtnClickListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.screenshot_request_title)
            .setMessage(R.string.screenshot_request_message)
            .setPositiveButton(R.string.screenshot_request_allow) { _, _ -> onBtnClickListener?.invoke() }
            .setNegativeButton(R.string.screenshot_request_later, null)
            .create()
}
