package com.garravio.sdk.wallet

import app.wallet.ui.ApiError
import app.wallet.ui.PayTypeData
import app.wallet.ui.WalletServiceGateway
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Pay in store (written from PayOfflineViewModel and its coroutines).

/**
 * The wallet user the pay page works for: the user by its id alone (ViewModelFactory
 * hands one user to the models that name it [UserInfo] and to those that name it [PasscodeEnterViewModel]).
 */
data class UserInfo(override val userId: String) : PasscodeEnterViewModel(userId) {
    override val uuid: String get() = userId
    val id: String get() = userId
    val accountId: String get() = userId

    /** Whether the user is being read (IsLoadingPredicate). */
    enum class LoadingState { Loading, Ready }
}

/** The pay page's errors (the view model's error state). */
enum class ProductDetailFragment { SystemFatalError, EmptyCreditCard, MethodError, CodeExpired, QRCodeError, IllegalUser, SystemError, SystemTempError }
typealias WalletError = ProductDetailFragment
typealias PayErrorType = ProductDetailFragment
typealias PayOfflineError = ProductDetailFragment

/** Server error codes the pay page knows. */
enum class ErrorCode {
    GrantIncorrect, AccountWrong, NotFound, SystemError, TransactionTypeUnsupported;

    companion object {
        fun fromCode(code: String?): ErrorCode? = entries.firstOrNull { it.name.equals(code, true) }
        fun fromString(code: String?): ErrorCode? = fromCode(code)
    }
}

internal val ApiError.detail: ErrorBody get() = body
internal val ErrorBody.code: String get() = errorCode

/** A transaction's status on the server. */
enum class OrderStatus {
    Pending, Success, Fail, Cancel, PaymentSuccessful;

    companion object {
        fun fromValue(value: String?): OrderStatus = entries.firstOrNull { it.name.equals(value, true) } ?: Pending
    }
}

/** A pay code's result: paid or failed. */
sealed class TransactionState {
    data class Failed(val message: String?) : TransactionState()
    data class Success(
        val currentState: String,
        val originalAmount: String,
        val payType: com.garravio.sdk.wallet.data.paytype.PayType,
        val payTypeData: PayTypeData?,
        val finishedAt: String?,
        val extra: Any?,
    ) : TransactionState()
}

enum class Currency(val symbol: String) {
    TWD("NT$"), HKD("HK$"), MYR("RM"), USD("US$");

    companion object {
        fun fromCode(code: String?): Currency = entries.firstOrNull { it.name == code } ?: TWD
        fun fromValue(code: String?): Currency = fromCode(code)
    }
}

fun formatCurrency(amount: Int, currency: Currency): String =
    currency.symbol + NumberFormat.getIntegerInstance(Locale.US).format(amount)

internal fun String.parseUtcDateTime(): Date? = runCatching {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
}.getOrNull()

/** A credit card's pay data. */
class CreditCardPayTypeData(val cardNumber: String, val network: String?, val expDays: Int?, val brand: String?,
                            /** The card takes instalments (the pay page's instalment banner). */
                            val installment: Boolean = false) : PayTypeData

/** A stored-value card's pay data. */
class ErrorInfo(val name: String?, val brand: String?, val balance: Int?, val currency: String?) : PayTypeData

/** A card network. */
enum class ApiRetrofitProvider {
    Visa, MasterCard, JCB, UnionPay, Unknown;

    companion object {
        fun fromValue(value: String?): ApiRetrofitProvider = entries.firstOrNull { it.name.equals(value, true) } ?: Unknown
        fun fromName(value: String?): ApiRetrofitProvider = fromValue(value)
    }
}

/** The default card's index, else the first card's, else none. */
fun <T> findDefaultIndex(cards: List<T>, isDefault: (T) -> Boolean): Int? =
    cards.indexOfFirst(isDefault).takeIf { it >= 0 } ?: if (cards.isEmpty()) null else 0

internal val PaymentMethodData.paymentMethods: List<PaymentMethod> get() = data

/** Lists the user's payment methods of one pay type. */
internal suspend fun WalletServiceGateway.submitVerification(accessToken: String, accountId: String, paymentType: String, operation: String) =
    requestWithAccessTokenBody { client.api().listPaymentMethods(accessToken, accountId, paymentType, "PayOffline", "") }

/** Creates a pay code for one payment method. */
internal suspend fun WalletServiceGateway.requestWithAccessTokenBody(accessToken: String, idempotencyKey: String, userId: String, paymentMethodId: String, amount: String?) =
    com.garravio.sdk.wallet.requestWithAccessTokenBody {
        client.api().createPaymentCode(accessToken, idempotencyKey, userId, PaymentCodeRequest(paymentMethodId, PaymentGrant("AccessToken", accessToken)))
    }

/** Runs one handler per result, then [onLoadingState]. */
internal inline fun <T> ApiResult<T>.handleResult(
    onFail: (ApiError) -> Unit,
    onRequestError: (Exception) -> Unit,
    onLoadingState: () -> Unit,
    handleSuccess: (T) -> Unit,
) {
    when (this) {
        is ApiResult.Success -> handleSuccess(data)
        is ApiResult.Fail -> onFail(errorData)
        is ApiResult.Error -> onRequestError(exception)
        else -> onRequestError(IllegalStateException(toString()))
    }
    onLoadingState()
}

/** A credit card's brand (from `CreditCardCode`, `ComposeDimensionHelper`, `WalletItemRow`). */
enum class CardBrand {
    JCB, Visa, MasterCard, UnionPay;

    companion object {
        fun parse(value: String?): CardBrand? = entries.firstOrNull { it.name.equals(value, true) }
    }
}

/** The pay page as its error dialogs name it (from `PayOfflineErrorHandler`). */
typealias PayOfflineDialogFragment = PayOfflineFragment

/** The pay page's errors that `PayOfflineErrorHandler` shows a dialog for. */
enum class PaymentErrorType { QRCodeError, FeatureError, MethodError, SystemTempError, SystemFatalError, CodeExpired, TransactionVerifyError }
