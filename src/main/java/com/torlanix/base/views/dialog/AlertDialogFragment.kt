package com.torlanix.base.views.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Alert dialog built from its arguments: "title", "message", "cancelable", "positiveButtonText"
 * and "negativeButtonText" (a null text leaves that button out). The listeners are set directly.
 */
class AlertDialogFragment : DialogFragment() {

    @JvmField
    var positiveListener: DialogInterface.OnClickListener? = null

    @JvmField
    var negativeListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val cancelable = args.getBoolean("cancelable", true)
        isCancelable = cancelable
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setCancelable(cancelable)
        args.getString("positiveButtonText")?.let { builder.setPositiveButton(it, positiveListener) }
        args.getString("negativeButtonText")?.let { builder.setNegativeButton(it, negativeListener) }
        return builder.create()
    }
}
