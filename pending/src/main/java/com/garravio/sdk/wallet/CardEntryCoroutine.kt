/*
 * Looks up a card entry for the view model's user using the form's card id and verification code.
 * The view model then processes the result with an error mapper and a success handler.
 */
package com.garravio.sdk.wallet

import core.CardEntryViewModel
import core.FormData

internal class CardEntryCoroutine(private val cardEntry: CardEntryViewModel, private val formData: FormData) {
    internal suspend fun run() {
        val result = cardEntry.repository.getCardEntry(
            accessToken = cardEntry.accessToken,
            userId = cardEntry.user.id,
            cardId = formData.cardId,
            verificationCode = formData.verificationCode
        )
        cardEntry.processResult(
            result,
            CardEntryErrorMapper,
            CardEntryResultHandler(cardEntry)
        )
    }

    internal class CardEntryResultHandler(private val cardEntry: CardEntryViewModel) : Function1<PaymentResponse, Unit> {
        override fun invoke(it: PaymentResponse) {
            // On success, the response's redirect URL is published through the view model's
            // cardEntryUrl holder, where observers can pick it up.
            cardEntry.cardEntryUrl.value = it.redirectUrl
        }

    }
}
