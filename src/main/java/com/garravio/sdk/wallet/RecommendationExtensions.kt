package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import app.wallet.ui.ApiError
import app.wallet.ui.ApiResponse
import app.wallet.ui.UiEventMarker
import app.wallet.ui.WalletServiceGateway
import app.wallet.ui.TransactionPaymentMethodState
import app.wallet.ui.CreditCardTransaction

// The recommendation and add-card helpers (GetRecommendationsCoroutine,
// RecommendationsFetcher, AddCardFunction).

/** The user's recommended pay type for [transactionType] ("payment", "deposit") on the page [source]. */
internal suspend fun WalletServiceGateway.getRecommendations(accessToken: String, userId: String, transactionType: String, source: String?): ApiResult<RecommendationsData> =
    requestWithAccessTokenBody { app.wallet.ui.getRecommendations(this, accessToken, userId, transactionType, source.orEmpty()) }

/** A recommendation under the name the pay page reads it. */
typealias RecommendationData = RecommendationsData

/** The recommendation's pay type: the built recommendation. */
typealias PayTypeMethod = PaymentRecommendation

/** The stored-value page's recommendation: the built recommendation, its pay type the page's tab. */
typealias StoredValuePayType = PaymentRecommendation

val RecommendationsData.method: UiEventMarker get() = data
val RecommendationsData.payload: UiEventMarker get() = data
val PaymentRecommendation.type: String? get() = payType

/** The pages a recommendation is asked for. */
enum class PaymentPageType { OnlinePaymentPage, Default }

/** A transaction's error codes (the pay page's recommendation). */
enum class TransactionErrorCode {
    TransactionTypeUnsupported, SystemError;

    companion object {
        fun fromCode(code: String?): TransactionErrorCode? = entries.firstOrNull { it.name.equals(code, true) }
    }
}

/** The pay page's result form of [WalletViewModel.handleResult]. */
internal suspend fun <T : ApiResponse> PayOfflineViewModel.handleResult(
    result: ApiResult<out T>,
    mapError: (ApiError) -> Unit,
    handleFailure: (Exception) -> Unit,
    finallyCallback: () -> Unit,
    onSuccess: suspend (T) -> Unit,
) = handleResult(result, onHttpFailure = mapError, onNetworkFailure = handleFailure, onFinally = finallyCallback, onSuccess = onSuccess)

/** The stored-value page's result form: the companion [WalletViewModel.handleResult] on this page's model. */
internal suspend fun <T : ApiResponse> StoredValueViewModel.handleResult(
    result: ApiResult<out T>,
    onError: (ApiError) -> Unit,
    onFailure: (Exception) -> Unit,
    onFinished: () -> Unit,
    onSuccess: suspend (T) -> Unit,
) = WalletViewModel.handleResult(this, result, onError, onFailure, onFinished, onSuccess)

/** The confirm-to-pay page's methods as AddCardFunction reads them. */
val ConfirmToPayViewModel.paymentInfo: MutableLiveData<TransactionPaymentMethodState> get() = paymentMethodsLiveData
val TransactionPaymentMethodState.creditCardInfo: TransactionPaymentMethodState get() = this
val TransactionPaymentMethodState.cards: List<CreditCardTransaction> get() = methods.filterIsInstance<CreditCardTransaction>()

/** The card web page a new card is added on: the page POST payment-methods links to, on the wallet's host. */
fun ConfirmToPayViewModel.addCardParam(): String = repo.domain + "wallet/credit-card"

/** The wallet activity's view model under the name LoadWalletStateAction imports: the built [EnterUiState]. */
internal typealias WalletActivityViewModel = EnterUiState

