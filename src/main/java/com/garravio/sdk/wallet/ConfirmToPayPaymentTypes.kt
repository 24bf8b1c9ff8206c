package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardTransaction
import app.wallet.ui.WalletServiceGateway
import java.util.Date

// Confirm to pay's payment and transaction read (written from PayCoroutine and
// ConfirmToPayTransactionJob).

/** A payment's answer on the confirm page. */
sealed class PayState {
    data class Success(
        val currentAmount: String,
        val originalAmount: String,
        val payType: com.garravio.sdk.wallet.data.paytype.PayType,
        val payTypeData: app.wallet.ui.PayTypeData?,
        val finishedAt: String?,
        val redirectUrl: String?,
    ) : PayState()
    data class Failed(val redirectUrl: String?) : PayState()
    data class Redirect(val redirectUrl: String?) : PayState()
}

/** A payment's status as the server names it. */
enum class CheckRadioListener { Success, Pending, Fail }

/** A transaction's status; an unknown one is Unknown. */
enum class PayStatus {
    Success, Fail, Cancel, Unknown;

    companion object {
        fun from(value: String?): PayStatus = entries.firstOrNull { it.name == value } ?: Unknown
    }
}

/** The payment's error codes the confirm page tells apart. */
enum class PayErrorCode { TransactionExist, GrantIncorrect, InvalidNumberOfInstallments, NumberOfInstallmentsNotSupport, SystemError }

typealias StatusState = ItemTitleKt
typealias TransactionDetails = TransactionResponse

object ErrorCode2 {
    fun from(code: String?): ErrorCode? = ErrorCode.fromCode(code)
}

object CurrencyParcelize {
    fun from(code: String?): Currency = Currency.fromCode(code)
}

internal fun parseUtcDateTime(value: String): Date? = value.parseUtcDateTime()

/** The chosen instalment of a card. */
val CreditCardTransaction.instalmentInfo: AllowInstalmentInfo? get() = selectedInstalment

/** The method's uuid as the payment names it. */
fun app.wallet.ui.PaymentMethod.code(): String = when (this) {
    is CreditCardTransaction -> id
    is app.wallet.ui.StoredValueTransaction -> id
    else -> title
}

fun app.wallet.ui.PaymentMethod.payType(): com.garravio.sdk.wallet.data.paytype.PayType = getPayType()

/** Reads one transaction (`GET users/{uuid}/transactions?idType=&id=`). */
suspend fun WalletServiceGateway.getTransactionDetailCoroutine(accessToken: String, userId: String, idType: String, id: String) =
    requestWithAccessTokenBody { client.api().listTransactions(accessToken, userId, idType, id) }

// Written from TransactionMethodsLoader.

/** The wallet user's session: its access token. */
class WalletSession(val token: String)

/** The order's amount, which the methods and instalments are read for. */
val app.wallet.ui.PendingPaymentData.d: Int get() = amount

fun com.garravio.sdk.wallet.data.paytype.PayType.Companion.find(value: String?) =
    com.garravio.sdk.wallet.data.paytype.PayType.fromValue(value)

/** A credit card's pay data under the loader's names: network, last digits, first digits, brand, issuer. */
typealias CreditCardData = CreditCardPayTypeData
class CardIssuer(val a: String?)
val CreditCardPayTypeData.a: String? get() = network
val CreditCardPayTypeData.c: String get() = cardNumber
val CreditCardPayTypeData.d: String get() = ""
val CreditCardPayTypeData.f: String get() = brand ?: ""
val CreditCardPayTypeData.i: CardIssuer? get() = null

/** A stored-value card's pay data under the loader's names: brand, name, balance, currency. */
typealias StoredValueData = ErrorInfo
val ErrorInfo.b: String? get() = brand
val ErrorInfo.c: String? get() = name
val ErrorInfo.d: Int? get() = balance
val ErrorInfo.e: String? get() = currency

/** All of a user's payment methods for an order. */
class TransactionMethods(val methods: List<PaymentMethod>) : app.wallet.ui.ApiResponse()

/**
 * The user's stored-value cards, then credit cards, for an order of [referenceId] (the amount); a
 * stored-value card answered without pay data gets its balance as pay data. The first failing read
 * is the answer.
 */
internal suspend fun WalletServiceGateway.submitVerification(userId: String, accessToken: String, referenceType: String, referenceId: String?): ApiResult<TransactionMethods> {
    val methods = mutableListOf<PaymentMethod>()
    for (payType in com.garravio.sdk.wallet.data.paytype.PayType.entries) {
        val result = requestWithAccessTokenBody { client.api().listPaymentMethods(accessToken, userId, payType.name, "ConfirmToPay", referenceId ?: "") }
        if (result !is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            return result as ApiResult<TransactionMethods>
        }
        result.data.data.forEach { method ->
            methods.add(if (method.payTypeData is ErrorInfo || payType != com.garravio.sdk.wallet.data.paytype.PayType.StoredValue) method
                else method.copy(payTypeData = ErrorInfo(null, null, method.balance, null)))
        }
    }
    return ApiResult.Success(TransactionMethods(methods))
}
