package com.garravio.sdk.wallet

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.ui.ApiResponse
import app.wallet.ui.getSettings
import app.wallet.ui.getThemeCoroutine
import app.wallet.ui.StatusBarStyle
import app.wallet.ui.WalletEvent
import app.wallet.ui.loadWalletStateAction
import app.wallet.ui.WalletIntentArgs
import app.wallet.ui.WalletServiceGateway
import app.wallet.ui.WalletUiState
import com.garravio.sdk.wallet.data.bundles.UserBundlesAdapter
import kotlinx.coroutines.launch
import uq.MoshiAdapter
import uq.WalletMoshi
import wq.KotlinReflectAdapterFactory

/**
 * Screen state is emitted only once theme, settings and active state have all arrived; any order
 * of arrival works.
 */
internal class EnterUiState(options: WalletIntentArgs?, val repo: WalletServiceGateway) : ViewModel() {
    val sharedError = MutableLiveData<CartViewModel>()
    val result = MutableLiveData<WalletEvent>()
    private var user: PasscodeEnterViewModel? = null
    internal var token: String? = null
    val theme = MutableLiveData<ThemeConfig>()
    val settings = MutableLiveData<WalletSettings>()
    val activeState = MutableLiveData<VerificationStatus>()
    val loading = MutableLiveData<Boolean>()
    val screenState: MediatorLiveData<WalletUiState>
    val userActiveState = MutableLiveData<ErrorType>()
    val processing = MutableLiveData<Boolean>()
    val options: WalletIntentArgs
    val pendingVerification = MutableLiveData<StatusBarStyle>()
    val progress = MutableLiveData<Float>()

    init {
        screenState = MediatorLiveData()
        // Each source goes through runWhenReady, so updates that come before all three values are
        // set are dropped, not queued.
        screenState.addSource(theme) { runWhenReady { BalanceUpdateAction(screenState, this)() } }
        screenState.addSource(activeState) { runWhenReady { BalanceUpdateAction(screenState, this)() } }
        screenState.addSource(settings) { runWhenReady { BalanceUpdateAction(screenState, this)() } }

        // Both loads run in viewModelScope and are cancelled when this ViewModel is cleared.
        viewModelScope.launch { getThemeCoroutine(this@EnterUiState) }
        viewModelScope.launch { this@EnterUiState.getSettings() }
        // Without intent args, placeholder args in Check mode are used and a SystemError result is
        // posted at once.
        this.options = options ?: WalletIntentArgs("", ResultStatus.Check, true, false).apply {
            result.value = WalletEvent.SystemError
        }
    }

    /**
     * Setting activeState re-runs runWhenReady, so a multipass login can complete the ready state.
     */
    fun applyMultipass(multipass: MultipassData) {
        user = multipass.user
        token = multipass.accessToken
        activeState.value = VerificationStatus.fromValue(user?.status)
    }

    /**
     * Routes each outcome to its own LiveData: Fail codes go through errorMapper, shared failures
     * go to sharedError, and anything else becomes SystemError.
     */
    fun <T : ApiResponse> handleResult(apiResult: ApiResult<T>, errorMapper: (String) -> WalletEvent, onSuccess: (T) -> Unit) {
        when (apiResult) {
            is ApiResult.Success -> {
                // onSuccess runs before the token swap below, so it still sees the previous token.
                onSuccess(apiResult.data)
                // A non-null label replaces the token; a null label keeps the current one.
                apiResult.data.label?.apply { token = this }
            }
            is ApiResult.Fail -> result.value = errorMapper(apiResult.errorData.body.errorCode)
            is ApiResult.SharedFail -> sharedError.value = (apiResult.sharedErrorCode)
            is ApiResult.Error -> result.value = WalletEvent.SystemError
        }
        // Cleared on every outcome, including failures.
        processing.value = false
    }

    /**
     * Runs [nextAction] once the active state, theme and settings are all loaded.
     * In check mode the user's active state is reported through userActiveState instead.
     */
    private fun runWhenReady(nextAction: () -> Unit) {
        if (activeState.value != null && theme.value != null && settings.value != null) {
            // In Check mode nextAction never runs; only the user's active or not-active result is
            // reported.
            if (options.status == ResultStatus.Check) {
                userActiveState.value = if (activeState.value == VerificationStatus.Active) ErrorType.UserActive
                else ErrorType.UserNotActive
            } else {
                nextAction()
            }
        }
    }

    /**
     * Returns an empty string before any token is known.
     */
    fun getToken() = token ?: ""

    /**
     * The domain is joined without a separator, so it must end with "/"; a domain ending "/api/"
     * gives "/api/wallet/credit-card".
     */
    fun getCreditCardUrl() = repo.domain + "wallet" + "/credit-card"

    /**
     * Without a user, each call returns a new placeholder that is not stored.
     */
    fun getUser() = user ?: PasscodeEnterViewModel(null)

    companion object {
        fun buildUserAdapter(): MoshiAdapter<PasscodeEnterViewModel> {
            return WalletMoshi(WalletMoshi.Builder().apply {
                addAdapter(UserBundlesAdapter())
                addFactory(KotlinReflectAdapterFactory())
            }).adapterFor(PasscodeEnterViewModel::class.java)
        }

        /** Writes and reads the saved user. */
        @JvmStatic
        val gson = com.google.gson.Gson()
    }

    // The members WalletActivity and the wallet's fragments read, over the ones above.
    val walletUiState: androidx.lifecycle.LiveData<WalletUiState> get() = screenState
    val status: WalletIntentArgs get() = options
    val events: androidx.lifecycle.LiveData<WalletEvent> get() = result
    val cartState: androidx.lifecycle.LiveData<CartViewModel> get() = sharedError
    val errors: androidx.lifecycle.LiveData<ErrorType> get() = userActiveState
    val statusBarStyle: MutableLiveData<StatusBarStyle> get() = pendingVerification
    val themeConfigData: androidx.lifecycle.LiveData<ThemeConfig> get() = theme

    fun accessToken() = getToken()

    fun currentUser() = getUser()

    fun setToken(token: String) {
        this.token = token
    }

    /** The saved user; its status is the active state again. */
    fun setUser(json: String) {
        user = gson.fromJson(json, PasscodeEnterViewModel::class.java)
        activeState.value = VerificationStatus.fromValue(user?.status)
    }

    /** The user check: logs in with the shop's multipass token, then the user's status rules. */
    suspend fun loadWalletState(isActivated: Boolean) {
        // The form LoadWalletStateAction (the token, remember-me unless activated).
        loadWalletStateAction(isActivated)
    }

    /** The settings page's names for the user, the status bar and the biometric switch. */
    fun uiState() = getUser()
    val statusBar: MutableLiveData<StatusBarStyle> get() = pendingVerification
    val biometricEnabled = MutableLiveData<Boolean>()
    /** The biometric switch under the biometric result handlers' names (PasscodeResultHandler, PaymentResultListener). */
    val canProceed: MutableLiveData<Boolean> get() = biometricEnabled
    val enabled: MutableLiveData<Boolean> get() = biometricEnabled

    /** A verify answer's token replaces the wallet's. */
    fun updateToken(token: String?) {
        if (token != null) this.token = token
    }

    /** The user read again: its status is the active state. */
    fun applyUser(user: PasscodeEnterViewModel) {
        this.user = user
        activeState.value = VerificationStatus.fromValue(user.status)
    }

    /** The user's cards as the card pages loaded them (ClickHandler's kind 6). */
    val state = MutableLiveData<WalletCardsState>()

    /** The token a card selection pays with. */
    fun paymentToken() = getToken()

    /** The welcome page's error (ClearErrorAction clears it). */
    val errorState = MutableLiveData<app.wallet.ui.WalletEvent?>()

    /** The user's status under the name the welcome page's listener reads (ActionDispatchClickListener). */
    val verificationStatus: MutableLiveData<VerificationStatus> get() = activeState

    /** The tool bar's style under WalletColorApplier's name: the status bar's. */
    val toolbarStyle: MutableLiveData<StatusBarStyle> get() = pendingVerification

    /** LoadWalletStateAction's names. */
    val _processing: MutableLiveData<Boolean> get() = processing
    val repository: WalletServiceGateway get() = repo

    /** OnCardLoadedLambda's names: the user's last card list, and the
     * link handed to the card web page (the wallet's card page). */
    val lastCard: MutableLiveData<WalletCardsState> get() = state
    fun getPasscode(): String = getCreditCardUrl()

    /** The card page's link under app.dialog2.DispatchingClickListener's name: what the instalment
     * page (AddCreditCardFragment) loads as its "param3". */
    fun getOutTradeNo(): String = getCreditCardUrl()
}

/** The wallet state the card pages keep. */
class WalletCardsState(val wallet: WalletCards?)

/** The user's credit cards. */
class WalletCards(val cards: List<PaymentMethod>)
