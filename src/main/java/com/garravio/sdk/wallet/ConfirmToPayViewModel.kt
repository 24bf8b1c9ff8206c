/*
 * Holds the confirm-to-pay screen's state as LiveData: the pending order with its expiry, the
 * payment methods, status, loading, message and timeout flags, and a derived flag that says
 * whether paying may proceed. Coroutines and loaders write into it, several through alias
 * properties that return the same LiveData objects under other names. handleResult is overridden
 * to forward to the base version, inserting an empty callback between onException and onComplete.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.UUID
import app.wallet.ui.CardExpiryInfo
import app.wallet.ui.CreditCardTransaction
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.StoredValueTransaction
import app.wallet.ui.TransactionPaymentMethodState
import app.wallet.ui.WalletServiceGateway
import app.wallet.ui.ApiError
import app.wallet.ui.ApiResponse

class ConfirmToPayViewModel(
    val repo: WalletServiceGateway,
    val accessToken: String,
    val user: UserInfo
) : WalletViewModel() {

    public var pendingCode: String? = null

    public var lastCode: String? = null

    /**
     * Starts as a random UUID string, and resultMessage reads and writes this same field.
     */
    public var statusText: String = UUID.randomUUID().toString()

    public final val statusLiveData: MutableLiveData<ItemTitleKt> = MutableLiveData<ItemTitleKt>()

    public final val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    public final val accountLiveData: MutableLiveData<PayOfflineTheme> = MutableLiveData<PayOfflineTheme>()

    public final val paymentMethodsLiveData: MutableLiveData<TransactionPaymentMethodState> = MutableLiveData<TransactionPaymentMethodState>()

    public final val pendingDataLiveData: MutableLiveData<CardExpiryInfo> = MutableLiveData<CardExpiryInfo>()

    /**
     * Recomputed whenever either the pending order or the method list changes, but each source
     * returns early until the other also holds a value. The first selected method decides: a
     * credit card allows paying only if it is not the default, and stored value needs a balance of
     * at least the order amount (500 against 300 gives true, 200 gives false). No selection or any
     * other method type gives false.
     */
    public final val canProceedLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(pendingDataLiveData) { pending ->
            val methods = paymentMethodsLiveData.value ?: return@addSource
            val f = methods.methods.firstOrNull { it.isSelected() }
            value = when (f) {
                is CreditCardTransaction -> !f.isDefault

                is StoredValueTransaction -> f.amount >= pending.amount

                else -> false
            }
        }
        addSource(paymentMethodsLiveData) { methods ->
            val pending = pendingDataLiveData.value ?: return@addSource
            val f = methods.methods.firstOrNull { it.isSelected() }
            value = when (f) {
                is CreditCardTransaction -> !f.isDefault

                is StoredValueTransaction -> f.amount >= pending.amount

                else -> false
            }
        }
    }


    public final val messageLiveData: MutableLiveData<kotlin.String> = MutableLiveData<kotlin.String>()

    public final val timeoutVisibleLiveData: MutableLiveData<kotlin.Boolean> = MutableLiveData<kotlin.Boolean>()

    public final val grantLiveData: MutableLiveData<PayScreenState> = MutableLiveData<PayScreenState>()

    /**
     * Does nothing until a pending order is loaded. An expiry already behind the clock sets the
     * Timeout status; otherwise the timeout view is made visible. An order whose date failed to
     * parse carries 0 millis, so it always lands on Timeout.
     */
    public final fun checkPendingTimeout() {
        val a = pendingDataLiveData.value
        if (a != null) {
            if (a.expiryMillis < System.currentTimeMillis()) {
                statusLiveData.value = ItemTitleKt.Timeout
            } else {
                timeoutVisibleLiveData.value = true
            }
        }
    }

    // The names InstalmentsFetchCoroutine reads these by.
    val loading: MutableLiveData<Boolean> get() = loadingLiveData
    /**
     * Each alias returns the same instance as the field behind it, so a write under any name
     * reaches the same observers.
     */
    val walletService: WalletServiceGateway get() = repo
    val status: MutableLiveData<ItemTitleKt> get() = statusLiveData
    val paymentState: MutableLiveData<TransactionPaymentMethodState> get() = paymentMethodsLiveData

    // The names PayCoroutine and ConfirmToPayTransactionJob read these by.
    val orderState: MutableLiveData<CardExpiryInfo> get() = pendingDataLiveData
    val transactionState: MutableLiveData<TransactionPaymentMethodState> get() = paymentMethodsLiveData
    val gateway: WalletServiceGateway get() = repo
    val merchantCode: String get() = accessToken
    val walletInfo: UserInfo get() = user
    val errorState: MutableLiveData<ItemTitleKt> get() = statusLiveData
    /** The payment's idempotency key: a new one after each answer. */
    var resultMessage: String
        get() = statusText
        set(value) { statusText = value }
    var walletTransactionId: String? = null
    var redirectUrl: String? = null
    val resultState = MutableLiveData<PayState?>()
    val paymentUrlState = MutableLiveData<String>()

    /** A refused grant: the pay result is cleared so the next try starts over. */
    fun onGrantIncorrect() {
        resultState.value = null
    }

    // The names TransactionMethodsLoader reads these by.
    val domain: String get() = user.userId
    /**
     * Builds a new WalletSession from the access token on every read.
     */
    val session: WalletSession get() = WalletSession(accessToken)
    val cardExpiry: MutableLiveData<CardExpiryInfo> get() = pendingDataLiveData
    val transactionMethods: MutableLiveData<TransactionPaymentMethodState> get() = paymentMethodsLiveData

    /** The result handler under the names InitWithCodeCoroutine passes. */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override suspend fun <T : ApiResponse> handleResult(
        result: ApiResult<out T>,
        onApiError: (ApiError) -> Unit,
        onException: (Exception) -> Unit,
        onComplete: () -> Unit,
        onSuccess: suspend (T) -> Unit,
    ) = handleResult(result, onApiError, onException, {}, onComplete, onSuccess)
}
