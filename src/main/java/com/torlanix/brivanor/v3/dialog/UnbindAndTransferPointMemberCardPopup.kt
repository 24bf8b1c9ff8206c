/*
 * Shows a dialog that asks what to do with a card's points before it is unbound. The message is
 * built from the fragment arguments: the point amount, and the title and code of the card that
 * would take the points. Each of the three buttons gets a listener object built with this fragment
 * and the index 1. The host passes in the two choices as lambda properties, which can also be set
 * under the names onPrimaryClick and onSecondaryClick.
 */
package com.torlanix.brivanor.v3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torlanix.R
import commonutil.PointFormatter
import java.math.BigDecimal

/**
 * Asks how to unbind a card that has points: move them to the default card ("arg_card_title",
 * "arg_card_code") first, unbind only, or cancel.
 */
class UnbindAndTransferPointMemberCardPopup : DialogFragment() {
    /**
     * Callback for the transfer-then-unbind choice. It is null until the host sets it, and
     * onPrimaryClick reads and writes this same field.
     */
    var unbindAndTransferListener: (() -> Unit)? = null
    /**
     * Callback for the unbind-only choice. onSecondaryClick reads and writes this same field.
     */
    var unbindListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_card_unbind_transfer_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If "arg_point" is missing or is not a BigDecimal, the amount falls back to zero, so the
        // message shows zero points and the dialog still opens.
        val point = arguments?.getSerializable("arg_point") as? BigDecimal ?: BigDecimal.ZERO
        // The format arguments go in this order: formatted points, card title, card code. A
        // missing title or code becomes an empty string through orEmpty.
        view.findViewById<TextView>(R.id.message).text = getString(
            R.string.member_card_manager_unbind_transfer_message, PointFormatter.format(point),
            arguments?.getString("arg_card_title").orEmpty(), arguments?.getString("arg_card_code").orEmpty()
        )
        view.findViewById<View>(R.id.unbind_and_transfer_btn).setOnClickListener(app.clicklisteners.ActionDispatchClickListener(this, 1))
        view.findViewById<View>(R.id.unbind_only_btn).setOnClickListener(app.clicklisteners.DialogClickListener(this, 1))
        view.findViewById<View>(R.id.negative_btn).setOnClickListener(app.clicklisteners.ViewActionClickListener(this, 1))
    }

    /** Another name of [unbindAndTransferListener] (ActionDispatchClickListener 1). */
    var onPrimaryClick: (() -> Unit)?
        get() = unbindAndTransferListener
        set(value) { unbindAndTransferListener = value }

    /** Another name of [unbindListener] (clicklisteners.DialogClickListener 1). */
    var onSecondaryClick: (() -> Unit)?
        get() = unbindListener
        set(value) { unbindListener = value }
}
