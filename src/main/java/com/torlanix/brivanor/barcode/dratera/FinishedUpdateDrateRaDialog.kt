/*
 * Dialog that shows a saved carrier code taken from its arguments and passes its two buttons to
 * outside listeners, each built with this fragment and kind 0. Callers put the code under ARG_CODE
 * and set [callback] before showing it. The layout is inflated in onCreateView, and the views are
 * filled only in onViewCreated, once they exist.
 */
package com.torlanix.brivanor.barcode.dratera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torlanix.R

/**
 * The carrier code's "saved" pop-up: shows the saved code ([ARG_CODE]); its confirm
 * (dratera.ButtonClickListener 0) and cancel (dratera.ClickActionListener 0) tell [callback] and close.
 */
class FinishedUpdateDrateRaDialog : DialogFragment() {

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dratera_finished_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle or key gives empty text through orEmpty.
        view.findViewById<TextView>(R.id.dratera_finished_code).text = arguments?.getString(ARG_CODE).orEmpty()
        view.findViewById<View>(R.id.dratera_finished_confirm).setOnClickListener(dratera.ButtonClickListener(this, 0))
        view.findViewById<View>(R.id.dratera_finished_cancel).setOnClickListener(dratera.ClickActionListener(this, 0))
    }

    companion object {
        /**
         * This is the same key string as DrateRaDialogFragment.ARG_CODE, so one arguments bundle
         * fits both dialogs.
         */
        const val ARG_CODE = "arg_carrier_code"
        const val TAG = "FinishedUpdateDrateRaDialog"
    }
}
