/*
 * Click handler for a credit-card item that passes the item to the factory's handleCardAction with
 * the OpenInstalment action.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardManageItem
import walletcore.WalletAction

class OpenInstalmentReference(
    private val receiver: WelcomeViewModelFactory
) : Function1<CreditCardManageItem, kotlin.Unit> {

    override fun invoke(item: CreditCardManageItem) {

        receiver.handleCardAction(item, WalletAction.OpenInstalment)
    }
}
