/*
 * Holds the state behind an offline pay-code screen. Card and instalment taps reach this class
 * through callbacks bound into initialState. processSelection merges the pending pay type and card
 * indexes into _stateData and, once a card code and pendingInstalmentId both exist, starts a
 * coroutine to fetch that card's pay code. On creation it runs a user lookup and then a
 * recommendations step in viewModelScope. getTransaction reads an order's status and turns Fail,
 * Success or Cancel into a TransactionState. One-shot signals such as selectPayTypeEvent,
 * errorState and transactionState stay set until clearResults resets them.
 */
package com.garravio.sdk.wallet

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.ui.CreditCardPayCodeState
import app.wallet.ui.GetPaymentMethodPayCodeCoroutine
import app.wallet.ui.PayCodeData
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.QrCodeRequest
import app.wallet.ui.ResendCountdownTimer2
import app.wallet.ui.StoredValueCardData
import app.wallet.ui.StoredValuePayCodeState
import app.wallet.ui.WalletServiceGateway
import com.garravio.sdk.wallet.data.paytype.PayType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * repository, accessToken and user are the inputs to the QrCodeRequest built in getTransaction.
 */
class PayOfflineViewModel internal constructor(
    internal val repository: WalletServiceGateway,
    internal val accessToken: String,
    internal val user: UserInfo,
) : WalletViewModel() {

    /**
     * resetState cancels this timer, so every reset and every final transaction status stops it.
     */
    internal var countDownTimer: ResendCountdownTimer2? = null

    val isLoading = MutableLiveData<Boolean>()
    val displayName = MutableLiveData<String?>()

    internal val qrCode = MutableLiveData<ImageBitmap?>()
    /**
     * Each paired *Data property exposes its MutableLiveData as read-only LiveData for observers.
     */
    val qrCodeData: LiveData<ImageBitmap?> = qrCode


    internal val selectPayTypeEvent = MutableLiveData<Boolean>()
    val selectPayTypeEventData: LiveData<Boolean> = selectPayTypeEvent

    internal val addCreditCardEvent = MutableLiveData<Boolean>()
    val addCreditCardEventData: LiveData<Boolean> = addCreditCardEvent

    private val transactionState = MutableLiveData<TransactionState?>()
    val transactionStateData: LiveData<TransactionState?> = transactionState

    internal val errorState = MutableLiveData<ProductDetailFragment?>()
    val errorStateData: LiveData<ProductDetailFragment?> = errorState

    val selectedInstalment = MutableLiveData<String?>()
    val selectedStoredCardCode = MutableLiveData<String?>()

    /**
     * cancelPendingJob cancels and clears this job, and processSelection and each final status in
     * getTransaction call it before resetting.
     */
    internal var pendingJob: Job? = null

    /**
     * A new random UUID is drawn for each view-model instance.
     */
    internal var sessionKey: String = UUID.randomUUID().toString()

    /** Pending card index per pay type, applied and cleared by [processSelection] */
    private var selectedStoredValueIndex: Int? = null
    private var selectedCreditCardIndex: Int? = null

    /**
     * Set by onPayTypeSelected and consumed by processSelection, which clears it and otherwise
     * falls back to the stored payType.
     */
    private var selectedPayType: PayType? = null

    /**
     * Fallback whenever _stateData is still null; the callbacks are bound by reference so card and
     * instalment events from the UI return to this view model.
     */
    internal val initialState = PayCodeData(
        storedValue = StoredValuePayCodeState(
            onSelect = ::onStoredValueCardSelect,
            onCardClick = ::onStoredValueClick
        ),
        creditCard = CreditCardPayCodeState(
            onInstalmentClick = ::onInstalmentClick,
            onAddCreditCard = ::addCreditCard,
            onSelect = ::onCreditCardSelect
        )
    )

    internal val _stateData = MutableLiveData<PayCodeData?>()
    val stateData: LiveData<PayCodeData?> = _stateData
    /**
     * This is the same object as _stateData, so writes through either name reach stateData
     * observers.
     */
    internal val stateLiveData = _stateData

    val themeData = MutableLiveData<PayOfflineTheme>()

    init {
        // Both calls run in one coroutine, so the recommendations step starts only after the user
        // call returns.
        viewModelScope.launch {
            app.wallet.ui.getUserCoroutine(this@PayOfflineViewModel)
            // The recommended pay type's methods load first.
            GetRecommendationsCoroutine(this@PayOfflineViewModel).run()
        }
    }

    /**
     * The index is only stored here; while pendingInstalmentId is null the call just raises
     * selectPayTypeEvent and the index waits for a later processSelection.
     */
    private fun onStoredValueCardSelect(index: Int) {
        selectedStoredValueIndex = index
        if (pendingInstalmentId == null) {
            selectPayTypeEvent.value = true
        } else {
            processSelection()
        }
    }

    private fun onStoredValueClick(code: StoredValueCardData) {
        selectedStoredCardCode.value = code.code
    }

    /**
     * This mirrors the stored-value handler, and the two pending indexes are kept apart so
     * processSelection can apply both at once.
     */
    private fun onCreditCardSelect(index: Int) {
        selectedCreditCardIndex = index
        if (pendingInstalmentId == null) {
            selectPayTypeEvent.value = true
        } else {
            processSelection()
        }
    }

    private fun addCreditCard() {
        addCreditCardEvent.value = true
    }

    private fun onInstalmentClick(instalment: String) {
        selectedInstalment.value = instalment
    }

    /**
     * While this is null, the selection callbacks and onPayTypeSelected only raise
     * selectPayTypeEvent, and processSelection fetches nothing.
     */
    internal var pendingInstalmentId: String? = null


    /**
     * isLoading is set before the launch so observers show loading at once.
     */
    internal fun launchPayment(payType: PayType) {
        isLoading.value = true
        viewModelScope.launch {
            GetPaymentMethodsCoroutine(this@PayOfflineViewModel, payType, null)()
        }
    }

    /**
     * All other fields are kept and only QR data and loading are cleared; starting from
     * initialState means _stateData is non-null after this call.
     */
    fun resetState() {
        countDownTimer?.cancel()
        val current = _stateData.value ?: initialState
        _stateData.value = current.copy(
            qrCodeData = null,
            isLoading = false
        )
    }

    /**
     * A second call finds pendingJob null and changes nothing.
     */
    fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    /**
     * The order id is sent as transactionID; in onFail the when has only an else branch, so every
     * error code maps to SystemFatalError.
     */
    internal suspend fun getTransaction(orderId: String) {
        val accessToken: String = accessToken
        val userId: String = user.userId
        QrCodeRequest(
            repository = repository,
            accessToken = accessToken,
            userId = userId,
            referralCode = "QRCode",
            transactionID = orderId
        ).requestWithAccessTokenBody().handleResult(
            onFail = { errorResponse ->
                val errorCode = ErrorCode.fromCode(errorResponse.detail.code)
                errorState.value = when (errorCode) {
                    else -> ProductDetailFragment.SystemFatalError
                }
            },
            onRequestError = {
                errorState.value = ProductDetailFragment.SystemFatalError
            },
            onLoadingState = {
                isLoading.value = false
            },
            handleSuccess = {
                val finishedAt = it.finishedAt.let { date ->
                    date?.parseUtcDateTime()
                }?.let { date ->
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).format(date)
                }

                val currency = Currency.fromCode(it.currency)
                val amount = formatCurrency(it.amount, currency)
                when (OrderStatus.fromValue(it.status)) {
                    // Each final status cancels pendingJob and resets first, so the screen is
                    // cleared of any QR code before the result is posted; statuses other than
                    // these three leave state unchanged.
                    OrderStatus.Fail -> {
                        cancelPendingJob()
                        resetState()
                        transactionState.value = TransactionState.Failed(null)
                    }

                    OrderStatus.Success -> {
                        cancelPendingJob()
                        resetState()
                        // The formatted amount fills both currentState and originalAmount, and an
                        // unknown payType value falls back to CreditCard.
                        transactionState.value = TransactionState.Success(
                            currentState = amount,
                            originalAmount = amount,
                            payType = PayType.fromValue(it.payType) ?: PayType.CreditCard,
                            payTypeData = it.payTypeData,
                            finishedAt = finishedAt,
                            null
                        )
                    }

                    // A cancelled order is reported the same way as a failed one, as Failed(null).
                    OrderStatus.Cancel -> {
                        cancelPendingJob()
                        resetState()
                        transactionState.value = TransactionState.Failed(null)
                    }


                    else -> Unit
                }
            }
        )
    }

    /**
     * An empty card list counts as present, and only a null list returns false.
     */
    private fun hasItemsFor(payType: PayType): Boolean = when (payType) {
        PayType.StoredValue -> _stateData.value?.storedValue?.cards != null
        PayType.CreditCard -> _stateData.value?.creditCard?.cards != null
    }

    /** Switches to [payType], loading its payment methods when none are loaded yet */
    fun onPayTypeSelected(payType: PayType) {
        // The type is stored first so that processSelection, whether run here or later, picks it
        // up.
        selectedPayType = payType
        pendingInstalmentId?.let {
            // With an instalment pending, a loaded list goes straight to processSelection;
            // otherwise launchPayment fetches the methods first.
            if (hasItemsFor(payType)) {
                processSelection()
            } else {
                launchPayment(payType)
            }
        } ?: run {
            selectPayTypeEvent.value = true
        }

    }

    /** Clears the one-shot result events */
    fun clearResults() {
        // Flag events reset to false and value events reset to null.
        selectedInstalment.value = null

        transactionState.value = null
        errorState.value = null
        addCreditCardEvent.value = false
        selectPayTypeEvent.value = false
        selectedStoredCardCode.value = null
    }

    internal fun processSelection() {
        // The snapshot is taken before resetState runs, and pending choices override stored ones,
        // so a pending credit-card index of 2 over a stored index of 0 gives ccIndex 2.
        val current = _stateData.value ?: initialState
        val payType = selectedPayType ?: current.payType

        val svIndex =
            selectedStoredValueIndex ?: current.storedValue?.selectedIndex
        val ccIndex = selectedCreditCardIndex ?: current.creditCard?.selectedIndex

        // Pending values are cleared right away, so a repeat call with no new tap falls back to
        // the stored selection.
        selectedPayType = null
        selectedStoredValueIndex = null
        selectedCreditCardIndex = null

        cancelPendingJob()
        resetState()

        // This write replaces the one resetState made, built from the earlier snapshot with QR
        // fields cleared again.
        _stateData.value = current.copy(
            payType = payType,
            qrCode = null,
            qrCodeData = null,
            isLoading = false,
            storedValue = current.storedValue?.copy(selectedIndex = svIndex),
            creditCard = current.creditCard?.copy(selectedIndex = ccIndex)
        )

        // A credit card marked expired gives a null code, the same as having no selection.
        val cardCode = when (payType) {
            PayType.StoredValue ->
                svIndex?.let { current.storedValue?.cards?.get(it)?.code }

            PayType.CreditCard ->
                ccIndex?.let { current.creditCard?.cards?.get(it)?.takeIf { !it.expired }?.code }
        }

        pendingInstalmentId?.let {
            // With a usable card, its pay code is fetched for the pending instalment id.
            if (cardCode != null) {
                isLoading.value = true
                viewModelScope.launch {
                    GetPaymentMethodPayCodeCoroutine(
                        this@PayOfflineViewModel,
                        cardCode,
                        it
                    ).run()
                }

            } else if (hasItemsFor(payType)) {
                // With no usable card but lists loaded, an empty credit-card list on the
                // credit-card page raises EmptyCreditCard.
                if (
                    _stateData.value?.creditCard?.cards?.isEmpty() == true &&
                    _stateData.value?.payType == PayType.CreditCard
                ) {
                    errorState.value = ProductDetailFragment.EmptyCreditCard
                }
                _stateData.value = _stateData.value?.copy(instalmentId = String())
            } else {
                // With nothing loaded for this pay type, its payment methods are fetched first.
                launchPayment(payType)
            }
        }

    }

    /** The name `PayTypeSelector` calls [onPayTypeSelected] by. */
    fun selectPayType(payType: PayType) = onPayTypeSelected(payType)

    /** The page's colours under WalletColorApplier's name. */
    val theme: MutableLiveData<PayOfflineTheme> get() = themeData
}
