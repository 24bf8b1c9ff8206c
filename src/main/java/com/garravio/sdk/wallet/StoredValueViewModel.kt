package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.ui.CreditCardItemData
import app.wallet.ui.StoredValueCardData
import app.wallet.ui.StoredValueDisplay
import app.wallet.ui.StoredValueOfflineState
import app.wallet.ui.StoredValueOnlineState
import app.wallet.ui.StoredValueRequestCoroutine
import app.wallet.ui.StoredValueUiState
import app.wallet.ui.WalletServiceGateway
import java.util.UUID
import kotlinx.coroutines.launch
import retrofit2.Response

// Top up stored value (written from the stored-value screens and their callers).

/** The stored-value page's tabs, in their order. */
enum class StoredValueType { Instore, Online }

/**
 * The stored-value page's state: the user's stored-value cards (balance) and, on the online tab,
 * the deposit: an amount from the options or the keypad, within the limits, from a credit card
 * ([StoredValueRequestCoroutine]); a top-up that the server takes reloads the balance.
 */
internal class StoredValueViewModel(
    val repo: WalletServiceGateway,
    val accessToken: String,
    val user: PasscodeEnterViewModel,
) : ViewModel() {
    val uiState = MutableLiveData<StoredValueUiState>()
    val loading = MutableLiveData(false)

    /** A finished top-up: true when the server took it. */
    val result = MutableLiveData<Boolean?>()
    private var creditCards = emptyList<CreditCardItemData>()
    private var creditCardIndex = 0

    val defaultState: StoredValueUiState
        get() = StoredValueUiState(StoredValueType.Online, null, null, StoredValueOfflineState(), onlineState(null), ::switchType)

    init {
        reset()
    }

    private fun state() = uiState.value ?: defaultState

    fun reset() {
        uiState.value = defaultState
        viewModelScope.launch {
            load()
            // The recommended tab of the top-up.
            RecommendationsFetcher(true, this@StoredValueViewModel).fetch()
        }
    }

    fun switchType(type: StoredValueType) {
        uiState.value = state().copy(type = type)
        if (type == StoredValueType.Instore) startPayCode()
    }

    /** Reads the user's credit cards and stored-value cards. */
    suspend fun load() {
        loading.value = true
        creditCards = methods("CreditCard").map { method ->
            val payData = method.payTypeData as? CreditCardPayTypeData
            CreditCardItemData(method.uuid, ApiRetrofitProvider.fromValue(payData?.network), payData?.expDays,
                method.isDefault, payData?.cardNumber?.padStart(8, '*')?.chunked(4)?.joinToString(" ") ?: method.uuid,
                payData?.brand, method.isExpired)
        }
        val cards = methods("StoredValue").map { method ->
            val payData = method.payTypeData as? ErrorInfo
            StoredValueCardData(method.uuid, payData?.name ?: method.uuid, payData?.brand ?: "", method.isDefault,
                payData?.balance ?: method.balance, Currency.fromValue(payData?.currency))
        }
        val current = state()
        val index = current.currentCardIndex ?: cards.indexOfFirst { it.isDefault }.coerceAtLeast(0)
        uiState.value = current.copy(cards = cards, currentCardIndex = if (cards.isEmpty()) null else index.coerceAtMost(cards.size - 1))
        uiState.value = state().copy(onlineState = onlineState(current.onlineState?.depositAmount))
        loading.value = false
    }

    private suspend fun methods(payType: String): List<PaymentMethod> = runCatching {
        repo.client.api().listPaymentMethods(accessToken, user.userId, payType, "StoredValue", "").body()?.data
    }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }.getOrNull().orEmpty()

    private fun display(amount: Int) = StoredValueDisplay(formatCurrency(amount, Currency.TWD), amount)

    private fun onlineState(amount: Int?): StoredValueOnlineState {
        val balance = uiState.value?.currentCard?.balance ?: 0
        return StoredValueOnlineState(
            cards = creditCards,
            currentCardIndex = if (creditCards.isEmpty()) null else creditCardIndex,
            currency = Currency.TWD,
            depositAmount = amount,
            upperLimit = display(UPPER_LIMIT),
            lowerLimit = display(LOWER_LIMIT),
            totalLimit = display(TOTAL_LIMIT),
            isOverTotalLimit = amount != null && balance + amount > TOTAL_LIMIT,
            options = DEPOSIT_OPTIONS.map(::display),
            appendDigit = { digit -> setAmount(((state().onlineState?.depositAmount ?: 0) * 10 + digit).takeIf { it < 1_000_000 } ?: state().onlineState?.depositAmount) },
            backDigit = { setAmount(state().onlineState?.depositAmount?.div(10)) },
            onOptionClick = { index -> setAmount(DEPOSIT_OPTIONS[index]) },
            onStoredCardSwitchClick = { switchStoredValueCard() },
            onCreditCardSwitchClick = { if (creditCards.isNotEmpty()) { creditCardIndex = (creditCardIndex + 1) % creditCards.size; setAmount(state().onlineState?.depositAmount) } },
            onConfirmClick = { topUp() },
        )
    }

    /** The keypad's amount; 0 is no amount. */
    private fun setAmount(amount: Int?) {
        uiState.value = state().copy(onlineState = onlineState(amount?.takeIf { it > 0 }))
    }

    private fun switchStoredValueCard() {
        val current = state()
        val size = current.cards?.size?.takeIf { it > 0 } ?: return
        uiState.value = current.copy(currentCardIndex = ((current.currentCardIndex ?: 0) + 1) % size)
        setAmount(current.onlineState?.depositAmount)
    }

    fun topUp() {
        val current = state()
        val card = current.currentCard ?: return
        val from = creditCards.getOrNull(creditCardIndex) ?: return
        val amount = current.onlineState?.depositAmount ?: return
        if (current.onlineState?.isSubmittable != true) return
        loading.value = true
        viewModelScope.launch {
            val response = runCatching {
                StoredValueRequestCoroutine(repo, UUID.randomUUID().toString(), user.userId, accessToken,
                    from.id, card.id, amount, Currency.TWD.name, accessToken).run()
            }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }.getOrNull() as? Response<*>
            val taken = response?.isSuccessful == true && (response.body() as? StoredValueResponse)?.status == "Success"
            if (taken) {
                setAmount(null)
                load()
            }
            loading.value = false
            result.value = taken
            // The result: StoredValueResultHandler shows it.
            storedValueResult.value = if (!taken) StoredValueResult.Error else StoredValueResult.Success(
                from.title, state().currentCard?.let { formatCurrency(it.balance, it.currency) } ?: "", "", "",
                (response?.body() as? StoredValueResponse)?.walletTransactionId ?: "")
            if (taken) (response?.body() as? StoredValueResponse)?.walletTransactionId?.let {
                getTransactionCoroutine(app.wallet.ui.TransactionIdType.WalletTransactionId, it, false, false)
            }
        }
    }

    // The names getTransactionCoroutine reads these by.
    val gateway: WalletServiceGateway get() = repo
    val userId: String get() = user.userId
    val currency: Currency get() = Currency.TWD
    val errorState = MutableLiveData<PaymentErrorType?>()
    val screenState = MutableLiveData<TransactionScreenState?>()
    fun hideLoading() { loading.value = false }
    fun resetTransactionState() { screenState.value = null; errorState.value = null }

    companion object {
        val DEPOSIT_OPTIONS = listOf(500, 1000)
        const val LOWER_LIMIT = 100
        const val UPPER_LIMIT = 10000
        const val TOTAL_LIMIT = 50000
    }

    // The names the wallet page's handlers read (PageSelectionHandler, SettingsObserver,
    // CreditCardDialogAction, PaymentTypeSelector).
    val initialState: StoredValueUiState get() = defaultState
    val state3: MutableLiveData<StoredValueUiState> get() = uiState
    val walletState: MutableLiveData<StoredValueUiState> get() = uiState
    /** The card switch sheet to open ([PaymentTypeSelector] shows it). */
    val cardSwitch = MutableLiveData<app.wallet.ui.CardSwitchDialogData?>()
    /** A card may be added ([CreditCardDialogAction]: the add-card page without cards, else the add-card sheet). */
    val addCardResult = MutableLiveData<Boolean?>()

    /** Reads the cards again. */
    fun refresh() {
        viewModelScope.launch { load() }
    }

    /** Asks for the switch sheet of [type]'s cards, the current one selected. */
    fun openCardSwitch(type: com.garravio.sdk.wallet.data.paytype.PayType) {
        val current = state()
        cardSwitch.value = if (type == com.garravio.sdk.wallet.data.paytype.PayType.StoredValue) {
            app.wallet.ui.CardSwitchDialogData(type, current.currentCardIndex ?: 0, current.cards.orEmpty())
        } else {
            app.wallet.ui.CardSwitchDialogData(type, current.onlineState?.currentCardIndex ?: 0,
                creditCards.map { app.wallet.ui.CreditCardSwitchData(it.iconRes, it.title, it.subtitle, !it.isExpired) })
        }
    }

    /** A finished top-up as StoredValueResultHandler reads it. */
    val storedValueResult = MutableLiveData<StoredValueResult?>()

    // The names the in-store pay code's coroutines read.
    val isLoading: MutableLiveData<Boolean> get() = loading
    val errorType: MutableLiveData<PaymentErrorType?> get() = errorState
    var requestId: String = UUID.randomUUID().toString()
    var selectedCard: app.wallet.ui.StoredValueCard? = null
    val retryAvailable = MutableLiveData(false)
    var timer: android.os.CountDownTimer? = null
    var pollingJob: kotlinx.coroutines.Job? = null
    /** The pay code's seconds left (ExpiryCountDownTimer). */
    val countdown = MutableLiveData<Long?>()

    fun resetTimer() {
        timer?.cancel()
        timer = null
    }

    /** The status check of a pay code (StoredValuePollingCoroutine). */
    suspend fun fetchTransaction(code: String, type: app.wallet.ui.TransactionIdType) = getTransactionCoroutine(type, code, false, false)

    /** The chosen stored-value card's pay code (StoredValuePayCodeCoroutine): the in-store tab and its refresh. */
    fun startPayCode() {
        val card = state().currentCard ?: return
        selectedCard = card
        uiState.value = state().copy(card = app.wallet.ui.StoredValuePayCard("", null, null), qrCodeData = app.wallet.ui.QrCodeData("", null))
        viewModelScope.launch { app.wallet.ui.StoredValuePayCodeCoroutine(this@StoredValueViewModel, card.id, card.id).run() }
    }

    override fun onCleared() {
        resetTimer()
        pollingJob?.cancel()
    }

    /** (RecommendationsFetcher) A recommendation's error, and the pay type it leaves chosen. */
    val payType = MutableLiveData<com.garravio.sdk.wallet.data.paytype.PayType?>()

    fun selectPayType(type: com.garravio.sdk.wallet.data.paytype.PayType) {
        payType.value = type
    }
}
