package com.torlanix.base.views.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A question with up to two answers. The arguments carry "title", "message",
 * "positiveButtonText" and "negativeButtonText"; a button shows only when its text is set. The
 * listeners are not kept across re-creation, so a restored dialog's buttons only close it.
 */
class QuestionDialogFragment : DialogFragment() {

    var positiveButtonListener: DialogInterface.OnClickListener? = null
    var negativeButtonListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireContext())
        args.getString("title")?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        args.getString("message")?.takeIf { it.isNotEmpty() }?.let { builder.setMessage(it) }
        args.getString("positiveButtonText")?.takeIf { it.isNotEmpty() }?.let {
            builder.setPositiveButton(it, positiveButtonListener)
        }
        args.getString("negativeButtonText")?.takeIf { it.isNotEmpty() }?.let {
            builder.setNegativeButton(it, negativeButtonListener)
        }
        return builder.create()
    }
}
