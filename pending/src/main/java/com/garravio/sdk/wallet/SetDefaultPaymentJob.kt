/*
 * Marks one card as the default payment method: it sends the request, maps error codes to results,
 * and in the last callback rewrites the local card list and emits a SetDefault event.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardManageItem
import app.wallet.ui.ManageEvent
import app.wallet.ui.SetDefaultMethodCall
import app.wallet.ui.WalletViewModel2

internal class SetDefaultPaymentJob(private val viewModel: WalletViewModel2, private val card: CreditCardManageItem)
{
    suspend fun run()
    {
        viewModel.loadingState.value = true
        val response = safeApiCall(SetDefaultMethodCall(
                viewModel.repo, viewModel.accessToken, viewModel.user.uuid, card.uuid, "CreditCard",null))
        viewModel.executeRequest(response,
                {
                    // ErrorCode names are matched ignoring case, so "notfound" gives NotFound and
                    // then SetDefaultFail; an unknown code falls back to SystemError and ends in
                    // SystemFatalError.
                    when (ErrorCode.values().firstOrNull {v -> v.name.equals(it, true)} ?: ErrorCode.SystemError) {
                        ErrorCode.NotFound -> AppUpdateSuccessListener.SetDefaultFail
                        ErrorCode.TooManyRequest -> AppUpdateSuccessListener.Reselect
                        else -> AppUpdateSuccessListener.SystemFatalError
                    }
                },
                { viewModel.started = false },
                {
                    // Afterwards only the chosen card is default: it gets true, any other default
                    // card gets false, and the rest are unchanged. A null list stays null.
                    viewModel.cardList.value = viewModel.cardList.value?.map {v ->
                        if (v.uuid == card.uuid) {
                            CreditCardManageItem.withDefault(v, true)
                        } else if (v.isDefault) {
                            CreditCardManageItem.withDefault(v, false)
                        } else v
                    }
                    // The value goes back to null right after, so current observers get the event
                    // once and later ones do not see it.
                    viewModel.theme.value = ManageEvent.SetDefault
                    viewModel.theme.value = null
                })
    }
}
