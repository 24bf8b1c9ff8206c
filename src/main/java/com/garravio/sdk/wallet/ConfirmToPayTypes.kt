package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.PayTypeData

// Confirm to pay (written from ConfirmToPayViewModel, ConfirmToPayScreen,
// InstalmentsFetchCoroutine, SelectInstalmentFunction and ConfirmToPayTransactionJob).

/** The confirm page's states and errors. */
enum class ItemTitleKt {
    Timeout, SystemFatalError, MethodNotFound, TransactionExist, GrantIncorrect,
    InvalidNumberOfInstallments, NumberOfInstallmentsNotSupport,
    // The pending payment's states (from InitWithCodeCoroutine).
    PendingStatusTimeout, PendingStatusSuccess, PendingStatusFail;

    companion object {
        /** A pending payment's load error: shown as the fatal one, whatever its code (InitWithCodeCoroutine). */
        fun from(code: ErrorCode?): ItemTitleKt = SystemFatalError
    }
}
typealias ApiErrorKind = ItemTitleKt

/** A payment's outcome on the confirm page. */
sealed class PayScreenState {
    data class Success(
        val currentAmount: String,
        val originalAmount: String,
        val payType: com.garravio.sdk.wallet.data.paytype.PayType,
        val payTypeData: PayTypeData?,
        val finishedAt: String?,
        val redirectUrl: String?,
    ) : PayScreenState()
    data class Failed(val redirectUrl: String?) : PayScreenState()
    data class Cancelled(val redirectUrl: String?) : PayScreenState()
    data class Unknown(val redirectUrl: String?) : PayScreenState()
}

/** The confirm page's view model as the instalment picker names it. */
typealias InstalmentViewModel = ConfirmToPayViewModel

/** The theme's colours under the names the Compose screens use. */
val PayOfflineTheme.secondary: Int get() = minor
val PayOfflineTheme.surface: Int get() = highlight

/** A card's instalment options for an amount (`GET users/{uuid}/payment-methods/{id}/instalments`). */
class FetchInstalmentsResult(val detail: InstalmentOptions) : ApiResponse()
class InstalmentOptions(val instalments: List<AllowInstalmentInfo>?)

/** The pending payment's expiry and amount as the confirm page shows them. */
val app.wallet.ui.PendingPaymentData.expiryDate: String get() = expiryDisplayDate
val app.wallet.ui.PendingPaymentData.maskedNumber: String get() = formattedAmount

internal val app.wallet.ui.ApiError.error: ErrorBody get() = body
