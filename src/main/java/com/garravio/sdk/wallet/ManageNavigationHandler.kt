/*
 * Maps each manage-screen navigation event to an action on the activity hosting the given
 * fragment. Some events push a fragment onto the back stack. Others finish the activity with a
 * redirect result. Adding a card shows a confirm dialog instead when cards already exist.
 */
package com.garravio.sdk.wallet

import androidx.core.os.bundleOf
import dialogs.ConfirmDialog
import app.wallet.ui.CarrierCodeOption
import walletui.ManageNavigateType
import app.wallet.ui.NavigationMode
import walletui.finishWithResult
import walletui.showFragment

/**
 * Handles navigation events from the manage screen.
 * Each navigate type is routed to its destination.
 */
internal class ManageNavigationHandler(private val fragment: ManageFragment) : (ManageNavigateType) -> Unit {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call this
     * only while it is attached.
     */
    override fun invoke(it: ManageNavigateType) {
        when (it) {
            ManageNavigateType.Settings -> {
                fragment.requireActivity().showFragment(
                    destination = SettingsFragment(),
                    mode = NavigationMode.AddStack,
                )
            }
            // This case and MemberCards do not navigate within these screens. They finish the
            // activity with ErrorType.Redirect and a message from forScreen for the Manage screen.
            ManageNavigateType.TradesHistory -> {
                fragment.requireActivity().finishWithResult(
                    errorType = ErrorType.Redirect,
                    errorMsg = CarrierCodeOption.TradesHistory.forScreen(ResultStatus.Manage),
                )
            }
            ManageNavigateType.MemberCards -> {
                fragment.requireActivity().finishWithResult(
                    errorType = ErrorType.Redirect,
                    errorMsg = CarrierCodeOption.MemberCards.forScreen(ResultStatus.Manage),
                )
            }
            ManageNavigateType.CreditCardManage -> {
                fragment.requireActivity().showFragment(
                    destination = WelcomeViewModelFactory(),
                    mode = NavigationMode.AddStack,
                )
            }
            ManageNavigateType.PayOffline -> {
                val fm = fragment.requireActivity()
                val destination = PayOfflineFragment()
                // The key and value are plain strings, so they must match what the destination
                // reads.
                val args = bundleOf(
                    "passcode.destination" to "PayOffline",
                )
                fm.showFragment(
                    destination = destination,
                    arguments = args,
                    mode = NavigationMode.AddStack,
                )
            }
            ManageNavigateType.AddCreditCard -> {
                val fm = fragment.viewModel
                val data = fm.cards.value
                // Any stored card, meaning a non-null and non-empty list, shows the confirm dialog
                // tagged "add.card.bottom.sheet". A null or empty list opens AddCardFragment
                // directly.
                if (!data.isNullOrEmpty()) {
                    ConfirmDialog.show(
                        BrandTelreMexActivityConfig(),
                        fragment.requireActivity().supportFragmentManager,
                        "add.card.bottom.sheet",
                    )
                } else {
                    val dest = AddCardFragment()
                    // "param3" carries the value of currentCardParam() at the moment of the click.
                    val args = bundleOf(
                        "param3" to fm.currentCardParam(),
                    )
                    fragment.requireActivity().showFragment(
                        destination = dest,
                        arguments = args,
                        mode = NavigationMode.AddStack,
                    )
                }
            }
        }
    }
}
