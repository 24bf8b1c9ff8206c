package com.garravio.sdk.wallet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.wallet.ui.ErrorState
import app.wallet.ui.NavigationMode
import app.wallet.ui.StringIds
import core.navigate

/**
 * The forgot-passcode dialog of a passcode page (a host for
 * ForgetFragmentNavigator, ShowDialogAction, DismissDialogAction, DialogTypeHandler): OK goes on to
 * the SMS verification ([ForgetPasscodeFragment]); cancel dismisses. [payload] is the passcode entered
 * so far; [listener] shows a verification error.
 */
class WalletDialogFragment : DialogFragment() {
    var payload: String? = null
    var listener: ((ErrorState) -> Unit)? = null

    /** The dialog's reload requests (app.category.ui.PickupMapClickListener's last branch). */
    val viewModel: WalletDialogViewModel
        get() = androidx.lifecycle.ViewModelProvider(this)[WalletDialogViewModel::class.java]

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(StringIds.passcode_enter_forget_entry))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                requireActivity().navigate(ForgetPasscodeFragment(), mode = NavigationMode.AddStack)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> DismissDialogAction(this)(requireActivity()) }
            .create()
}
