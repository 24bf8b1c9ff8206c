package com.garravio.sdk.wallet

import app.wallet.ui.PayTypeData
import app.wallet.ui.WalletMarker
import app.wallet.ui.WalletServiceGateway
import com.garravio.sdk.wallet.data.paytype.PayType
import retrofit2.Response

// A top-up's transaction read (written from GetTransactionCoroutine).

/** A read transaction as the stored-value page shows it. */
sealed class TransactionScreenState {
    data class Details(
        val name: String,
        val amount: String,
        val payType: PayType?,
        val transactionTypeData: WalletMarker?,
        val finishedAt: String?,
    ) : TransactionScreenState()
    object Dismissed : TransactionScreenState()
}

/** One transaction (`GET users/{uuid}/transactions?idType=&id=&currency=`): its pay data under "payType". */
class StoredValueTransactionDetail(
    val status: String?,
    val amount: Int,
    val currency: String?,
    val payType: PayTypeData?,
    val channel: String?,
    val finishedAt: String?,
    val transactionTypeData: WalletMarker?,
)

/** A stored-value card's balance, which the transaction names it by. */
val ErrorInfo.errorCode: Int? get() = balance
val Currency.code: String get() = name

fun ErrorCode.Companion.fromValue(code: String?): ErrorCode? = fromCode(code)

suspend fun WalletServiceGateway.fetchTransaction(userId: String, currency: String, type: String, path: String): Response<StoredValueTransactionDetail> =
    client.api().getTransaction(userId, type, path, currency)
