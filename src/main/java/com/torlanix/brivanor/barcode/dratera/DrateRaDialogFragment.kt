/*
 * Dialog that inflates the carrier card layout and fills its code text from the fragment
 * arguments. Its close button goes to an outside click listener built with this fragment and kind
 * 0. The host sets ARG_CODE and [callback] before showing it.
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
 * The carrier code card: shows the code it is handed ([ARG_CODE]); its close button
 * (dratera.DialogButtonClickListener 0) tells [callback] and closes.
 */
class DrateRaDialogFragment : DialogFragment() {

    fun interface Callback {
        fun onCancel()
    }

    var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dratera_card_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // orEmpty turns a missing bundle or key into empty text rather than null.
        view.findViewById<TextView>(R.id.dratera_card_code).text = arguments?.getString(ARG_CODE).orEmpty()
        view.findViewById<View>(R.id.dratera_card_close).setOnClickListener(dratera.DialogButtonClickListener(this, 0))
    }

    companion object {
        const val ARG_CODE = "arg_carrier_code"
        const val TAG = "DrateRaDialogFragment"
    }
}
