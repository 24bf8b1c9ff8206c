/*
 * Requests a "payment" recommendation for the view model's user and passes the result to
 * handleResult with four callbacks. API errors are mapped to an error state, and exceptions set
 * the fatal error. A finally callback clears the loading flag. On success, payment is launched for
 * the recommended pay type.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiError
import com.garravio.sdk.wallet.data.paytype.PayType

internal class GetRecommendationsCoroutine(private val viewModel: PayOfflineViewModel) {

    internal suspend fun run() {
        val result = viewModel.repository.getRecommendations(
            viewModel.accessToken,
            viewModel.user.id,
            "payment",
            null
        )
        viewModel.handleResult(
            result,
            mapError = RecommendationsErrorMapper(viewModel),
            handleFailure = RecommendationsFailureHandler(viewModel),
            finallyCallback = RecommendationsLoadingReset(viewModel),
            onSuccess = RecommendationsPayTypeHandler(viewModel)
        )
    }

    internal class RecommendationsPayTypeHandler(private val viewModel: PayOfflineViewModel) : suspend (RecommendationData) -> Unit {
        override suspend fun invoke(result: RecommendationData) {
            viewModel.isLoading.value = false

            // Only a PayTypeMethod carries a pay type, so any other method, or a null one, gives a
            // null string here.
            val payTypeString = (result.method as? PayTypeMethod)?.payType

            val payType = PayType.fromValue(payTypeString)
            // When fromValue returns null, nothing is launched and the only visible effect is that
            // loading has been cleared.
            if(payType != null){
                viewModel.launchPayment(payType)
            }
        }

    }

    internal class RecommendationsLoadingReset(private val viewModel: PayOfflineViewModel) : Function0<Unit> {
        override fun invoke() {
            viewModel.isLoading.value = false
        }

    }

    internal class RecommendationsFailureHandler(private val viewModel: PayOfflineViewModel) : Function1<Exception, Unit> {
        override fun invoke(it: Exception) {
            viewModel.errorState.value = PayOfflineError.SystemFatalError
        }

    }

    internal class RecommendationsErrorMapper(private val viewModel: PayOfflineViewModel) : Function1<ApiError, Unit> {
        override fun invoke(it: ApiError) {
            viewModel.errorState.value =
                when(TransactionErrorCode.fromCode(it.error.code)) {
                    TransactionErrorCode.TransactionTypeUnsupported -> PayOfflineError.SystemTempError
                    else -> PayOfflineError.SystemFatalError
                }
        }
    }
}
