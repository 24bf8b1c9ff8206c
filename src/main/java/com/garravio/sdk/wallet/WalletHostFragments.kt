package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.wallet.ui.WalletResult

/** A wallet page that shows its title (the page's own pieces are not joined yet). */
open class WalletTitlePage(private val titleRes: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            text = getString(titleRes)
        }
}

/** Asks a logged-in user of another device to verify this one. */
class WalletDialogFragment2 : DialogFragment() {
    var listener: ((WalletResult) -> Unit)? = null
}

