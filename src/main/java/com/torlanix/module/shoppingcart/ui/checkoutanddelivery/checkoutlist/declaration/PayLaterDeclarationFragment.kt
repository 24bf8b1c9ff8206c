/*
 * Shows the "declaration" argument in a scrolling TextView, with links made by
 * DeclarationExpandableView.linkify.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.paymentui.DeclarationExpandableView

/** The pay-later pay type's declaration, with its web and e-mail addresses linked. */
class PayLaterDeclarationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        text.id = com.torlanix.R.id.pay_later_declaration_text
        // setPadding takes pixels, not dp.
        text.setPadding(32, 32, 32, 32)
        // A missing argument gives an empty text.
        text.text = DeclarationExpandableView.linkify(requireContext(), arguments?.getString(ARG_DECLARATION).orEmpty())
        // Without this movement method, the linked spans do not respond to taps.
        text.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        return ScrollView(requireContext()).apply { addView(text) }
    }

    companion object {
        const val ARG_DECLARATION = "declaration"
    }
}
