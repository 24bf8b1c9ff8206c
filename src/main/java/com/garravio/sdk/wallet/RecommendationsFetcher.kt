/*
 * Asks the gateway for deposit recommendations for the owner view model's user and applies the
 * answer to that model's state. The online flag picks the page type that is sent. Errors become a
 * PaymentErrorType, and a successful payload may switch the stored-value type before pay types are
 * selected.
 */
package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.data.paytype.PayType
import com.garravio.sdk.wallet.PaymentPageType

internal class RecommendationsFetcher(
    private val online: Boolean,
    private val ownerModel: StoredValueViewModel,
) {

    suspend fun fetch() {
        val model = ownerModel

        // The enum name is what gets sent, so online true sends OnlinePaymentPage.
        val pageType = if (online) {
            PaymentPageType.OnlinePaymentPage
        } else {
            PaymentPageType.Default
        }

        val repo = model.repo
        val accessToken = model.accessToken
        val userId = model.user.userId
        val pageTypeName = pageType.name

        val result = repo.getRecommendations(accessToken, userId, "deposit", pageTypeName)

        model.handleResult(
            result,
            { error ->
                model.errorType.value = if (ErrorCode.fromString(error.detail.code)
                    == ErrorCode.TransactionTypeUnsupported
                ) {
                    // Only an unsupported transaction type counts as temporary; every other error
                    // code is fatal.
                    PaymentErrorType.SystemTempError
                } else {
                    PaymentErrorType.SystemFatalError
                }
                Unit
            },
            {
                model.errorType.value = PaymentErrorType.SystemFatalError
            },
            onFinished = {
                model.loading.value = false
            },
            onSuccess = { response ->
                val state = (model.uiState.value ?: model.defaultState)!!
                val payload = response.payload as? StoredValuePayType
                val type = payload
                    ?.type
                    ?.let { value ->
                        StoredValueType.values().find { v ->
                            v.name.equals(value, ignoreCase = true)
                        }
                    }

                if (type != null) {
                    // Payload types match enum names ignoring case, so "online" gives Online; a
                    // null or unknown type leaves uiState unchanged.
                    model.uiState.value = state.copy(type = type)

                    // StoredValue is still selected afterwards on every success, so for Online
                    // both selections happen, CreditCard first.
                    if (type == StoredValueType.Online) {
                        model.selectPayType(PayType.CreditCard)
                    }
                }

                model.selectPayType(PayType.StoredValue)
            },
        )
    }
}
