/*
 * Runs the add-card action: if cards are already on file it shows a confirmation dialog tagged
 * add.credit.card, otherwise it opens the add-card screen on the back stack.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import dialogs.ConfirmDialog

class AddCardFunction(private val receiver: ConfirmToPayFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = receiver.viewModel
        val existingCards = viewModel.paymentInfo.value?.creditCardInfo?.cards
        // A null payment info, null card info or empty card list all fall through to the add-card
        // screen.
        if (!existingCards.isNullOrEmpty()) {
            ConfirmDialog.show(BrandTelreMexActivityConfig(), receiver.requireActivity().getSupportFragmentManager(), "add.credit.card")
            return
        }
        DialogHelper.show(
            receiver.requireActivity(),
            AddCardFragment(),
            Bundle().also {
                it.putString("param3", receiver.viewModel.addCardParam())
            },
            NavigationMode.AddStack
        )
    }
}
