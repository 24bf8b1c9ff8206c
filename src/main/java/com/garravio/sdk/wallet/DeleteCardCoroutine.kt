/*
 * Deletes a card through an access-token request, maps any error code onto a card error type, and
 * on success signals a delete action, refreshes, then clears the action.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.CardAction
import app.wallet.ui.CreditCardManageViewModel
import app.wallet.ui.DeleteCardDefaults

suspend fun CreditCardManageViewModel.deleteCardCoroutine(id: String, storeId: String) {

    val result = requestWithAccessToken {

        client.deleteCardRequest(
            userId = userId, currency = card.code, id = id, storeId = storeId
        )

    }

    // Error codes match DeleteErrorCode names ignoring case; an unknown code becomes SystemError,
    // which falls to the else branch as SystemFatalError.
    handleResult(
        result = result,
        errorMapper = { code ->

            when (DeleteErrorCode.values().find { it.name.equals(code, ignoreCase = true) } ?: DeleteErrorCode.SystemError) {
                DeleteErrorCode.RevokeCoBrandCardBindFail -> CardErrorType.SystemTempError
                DeleteErrorCode.NotFound -> CardErrorType.SystemError
                DeleteErrorCode.GrantIncorrect -> CardErrorType.SystemTempError
                else -> CardErrorType.SystemFatalError
            }
        },
        defaults = DeleteCardDefaults.Default,
        onSuccess = {

            action.value = CardAction.Delete

            refresh()

            action.value = null
        }
    )
}
