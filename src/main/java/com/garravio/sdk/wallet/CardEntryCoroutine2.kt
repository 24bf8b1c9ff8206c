/*
 * Sends an add-card request for the view model's user and card id, then has the view model map the
 * result with the card-entry error mapper, defaults and result handler.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.AddCardRequest
import app.wallet.ui.CardEntryDefaults
import app.wallet.ui.CreditCardManageViewModel

suspend fun getCardEntry(
    viewModel: CreditCardManageViewModel,
    cardId: String?
) {
    // A null cardId is passed through unchanged.
    val result = requestWithAccessTokenBody(
        AddCardRequest(
            viewModel.gateway,
            viewModel.accessToken,
            viewModel.user.id,
            "CreditCard",
            cardId
        )
    )
    viewModel.map(result, CardEntryErrorMapper, CardEntryDefaults, CardEntryResultHandler(viewModel))
}
