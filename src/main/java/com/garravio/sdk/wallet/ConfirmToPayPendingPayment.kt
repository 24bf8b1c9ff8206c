package com.garravio.sdk.wallet

import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Confirm to pay: the pending payment's load (written from InitWithCodeCoroutine).

/** A server error code by its name (InitWithCodeCoroutine). */
fun ErrorCode.Companion.from(code: String?): ErrorCode? = fromCode(code)

/** The pending payment's currency as InitWithCodeCoroutine names it. */
typealias PaymentType = Currency

fun Currency.Companion.from(code: String?): Currency = fromCode(code)

/** The pending payment's expiry: the server's UTC time, null if it can't be read. */
internal fun parseDate(value: String): Date? = value.parseUtcDateTime()

/** The pending payment's fields under the names InitWithCodeCoroutine reads them by. */
val PendingPayment.typeCode: String get() = currency
val PendingPayment.merchantName: String get() = tradeId
val PendingPayment.orderNo: String? get() = redirectUrl

/** A pending payment's status (`GET pending-payments`). */
enum class PendingStatus {
    Pending, Success, Cancel, Fail;

    companion object {
        fun from(status: String?): PendingStatus? = entries.firstOrNull { it.name.equals(status, true) }
    }
}

/** A pending payment still payable: the user's methods for its amount are read (TransactionMethodsLoader). */
internal class PendingAmountCoroutine(
    private val viewModel: ConfirmToPayViewModel,
    private val amount: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TransactionMethodsLoader(viewModel, amount).load()
    }
}

/** A pay link's pending payment (`GET pending-payments?code=`). */
suspend fun app.wallet.ui.WalletServiceGateway.getPendingPayment(code: String) =
    requestWithAccessTokenBody { client.api().getPendingPayments(code) }
