package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.wallet.ui.ApiResponse
import app.wallet.ui.NavigationMode
import app.wallet.ui.PinInput
import app.wallet.ui.StringIds
import app.wallet.ui.VerifyStateHolder
import core.navigate
import kotlinx.coroutines.launch

/** An answer with no body. */
class EmptyAnswer : ApiResponse()

/** A call whose answer has no body, as an answer of [EmptyAnswer]. */
internal fun ApiResult<Unit>.asEmpty(): ApiResult<EmptyAnswer> = when (this) {
    is ApiResult.Success -> ApiResult.Success(EmptyAnswer())
    is ApiResult.Fail -> this
    is ApiResult.SharedFail -> this
    is ApiResult.Error -> this
    else -> ApiResult.Error(IllegalStateException())
}

/** The SMS step's resend and verify seconds. */
object ResendSecondsMapper {
    @JvmField
    val mapper: (WalletSettings?) -> Int = { it?.countdown?.seconds ?: 0 }
}

/** A back callback for a wallet page; none is added without [onBack]. */
fun addBackCallback(fragment: Fragment, onBack: (() -> Unit)?, enabled: Boolean) {
    if (onBack != null) {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner,
            object : androidx.activity.OnBackPressedCallback(enabled) {
                override fun handleOnBackPressed() = onBack()
            })
    }
}

/** A verify answer's token becomes the wallet's token. */
internal fun observeWalletState(fragment: Fragment, holder: VerifyStateHolder<*, *>, updateToken: (String?) -> Unit) {
    holder.verifyResult.observe(fragment.viewLifecycleOwner) { if (it != null) updateToken(it.label) }
}

/**
 * Activation: the SMS step of a new wallet user. The code goes to the user's phone
 * when the page opens; a right code leads to the passcode setup.
 */
internal class ActivationFragment : VerifyFragment<EmptyAnswer, EmptyAnswer>(), WalletScreen, ViewStateHolder, EnterScreen {
    private val walletState = activityViewModels<EnterUiState>()
    private val wallet by walletState

    /** The wallet's state as the biometric step reads it (BiometricAuthAction, PasscodeResultHandler). */
    internal val viewModel: ActivationBiometrics get() = ActivationBiometrics(wallet)
    override val state: Lazy<ViewModel> get() = walletState
    override val uiState: Lazy<ViewModel> get() = walletState

    /** The biometric step is over (its prompt saved the passcode, or its error dialog's OK): the loading ends. */
    override fun onActivityReady() {
        wallet.loading.value = false
    }

    // The factory of the verify page's model, on the activation's calls.
    override val verifyViewModel: VerifyStateHolder<EmptyAnswer, EmptyAnswer> by viewModels {
        app.wallet.ui.UseCaseViewModelFactory(ActivationVerifyApi(wallet))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The verify page's "param1": the phone the code goes to.
        arguments = (arguments ?: Bundle()).apply { putString("param1", wallet.getUser().phone) }
        // The page composes before its theme observer runs: it starts from the loaded theme's colours.
        verifyViewModel.colorConfig.value = wallet.theme.value?.color
        if (savedInstanceState == null) verifyViewModel.resend()
    }

    override fun resolveTitle(title: String): String = getString(StringIds.activate_wallet).format(title)

    override fun handleVerifyResult(verify: EmptyAnswer) {
        requireActivity().navigate(PasscodeFragment(), mode = NavigationMode.AddStack)
    }
}

/** The wallet's user and loading flag as the activation's biometric step reads them (BiometricAuthAction). */
internal class ActivationBiometrics(private val wallet: EnterUiState) {
    fun getUser(): BiometricUser = BiometricUser(wallet.getUser().userId)
    val loading: androidx.lifecycle.MutableLiveData<Boolean> get() = wallet.loading
}

/** The wallet user whose passcode biometric unlock keeps. */
class BiometricUser(val uuid: String)

/** The passcode being set: entered twice; both must match. */
internal class PasscodeSetupState : ViewModel() {
    var first: String? = null
    var entry = ""

    /** Applies one key; returns the passcode once it is entered twice alike. */
    fun input(key: PinInput): String? {
        entry = when (key) {
            is PinInput.Digit -> if (entry.length < LENGTH) entry + key.value else entry
            is PinInput.Backspace -> entry.dropLast(1)
            else -> ""
        }
        if (entry.length < LENGTH) return null
        val done = entry
        entry = ""
        return when (first) {
            null -> { first = done; null }
            done -> done
            else -> { first = null; null }
        }
    }

    companion object {
        const val LENGTH = 6
    }
}

/**
 * Passcode setup: a keypad of [PinInput]s; the passcode entered twice alike is
 * created on the server, and the user, now active, sees the wallet's page.
 */
internal class PasscodeFragment : Fragment() {
    private val wallet by activityViewModels<EnterUiState>()
    private val keypad by viewModels<app.wallet.ui.PasscodeSettingViewModel>()
    private val state get() = keypad.setup
    /** Opened from the settings' biometric switch ("BioMetrics"): the current passcode once, for the biometric prompt to save. */
    private val biometrics get() = arguments?.getString("passcode.destination") == "BioMetrics"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val title = TextView(context).apply { gravity = Gravity.CENTER; textSize = 18f }
        val dots = TextView(context).apply { gravity = Gravity.CENTER; textSize = 24f }
        val error = TextView(context).apply { gravity = Gravity.CENTER }
        keypad.current = biometrics
        fun show() {
            title.text = if (biometrics) getString(com.torlanix.R.string.current_passcode_title) else ConfirmPasscodeTitleProvider(this@PasscodeFragment)(state.first != null)
            val length = if (biometrics) keypad.input.value.orEmpty().length else state.entry.length
            dots.text = "●".repeat(length) + "○".repeat(PasscodeSetupState.LENGTH - length)
        }
        val keys = GridLayout(context).apply { columnCount = 3 }
        val inputs = (1..9).map { PinInput.Digit(it) } + listOf(PinInput.Clear.instance, PinInput.Digit(0), PinInput.Backspace.instance)
        for (key in inputs) {
            keys.addView(TextView(context).apply {
                text = when (key) { is PinInput.Digit -> key.value.toString(); is PinInput.Backspace -> "⌫"; else -> "C" }
                gravity = Gravity.CENTER
                minWidth = 96; minHeight = 72
                setOnClickListener {
                    if (biometrics) {
                        when (key) { is PinInput.Digit -> AppendDigitFunction(keypad)(key.value.toString()); is PinInput.Backspace -> RemoveLastDigitFunction(keypad)(); else -> keypad.input.value = "" }
                        keypad.take()?.let { saveForBiometrics(it, error) }
                        show()
                        return@setOnClickListener
                    }
                    when (key) { is PinInput.Digit -> DigitAppender(keypad)(key.value.toString()); is PinInput.Backspace -> RemoveLastFunction(keypad)(); else -> keypad.press(key) }
                    val passcode = keypad.take()
                    show()
                    if (passcode != null) create(passcode)
                }
            })
        }
        show()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(title)
            addView(dots)
            if (biometrics) addView(error)
            addView(keys)
        }
    }

    /**
     * The settings' biometric unlock: the server's grant checks the entered passcode (a wrong
     * one is refused on the page), then the biometric prompt saves it ([app.wallet.ui.BiometricAuthenticator]);
     * its result goes to [app.wallet.ui.NavigateOnResultLambda] (saved: back to the
     * settings; otherwise the failure dialog).
     */
    private fun saveForBiometrics(passcode: String, error: TextView) {
        keypad.passcodeState.value = app.wallet.ui.PasscodeSettingViewModel.Status.Checking
        viewLifecycleOwner.lifecycleScope.launch {
            val result = requestWithAccessTokenBody {
                wallet.repo.client.api().grantUserAccess(wallet.getToken(), wallet.getUser().userId, GrantPasscodeData(passcode))
            }
            keypad.updateState()
            if (result is ApiResult.Success && result.data.grant != null) {
                error.text = ""
                val authenticator = app.wallet.ui.BiometricAuthenticator(requireActivity(), wallet.getUser().userId)
                authenticator.authenticate(this@PasscodeFragment, passcode, app.wallet.ui.NavigateOnResultLambda(this@PasscodeFragment))
            } else {
                error.setText(com.torlanix.R.string.passcode_wrong)
            }
        }
    }

    private fun create(passcode: String) {
        wallet.processing.value = true
        app.wallet.ui.PasscodeSubmitHandler(this)(passcode)
    }

    // The page's own model, where the passcode is submitted ([app.wallet.ui.PasscodeSubmitHandler])
    // and the user is read again (PasscodeGetUserCoroutine).
    private val userInfo by viewModels<app.wallet.ui.UserInfo> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                app.wallet.ui.UserInfo(wallet.repo, wallet.getToken(), wallet.getUser()) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The user read again, now active, becomes the wallet's user; a failure ends as a system error.
        userInfo.user.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                wallet.applyUser(user)
                user.label?.let(wallet::setToken)
                wallet.processing.value = false
            }
        }
        userInfo.failed.observe(viewLifecycleOwner) { failed ->
            if (failed == true) {
                userInfo.failed.value = null
                wallet.processing.value = false
                wallet.result.value = app.wallet.ui.WalletEvent.SystemError
            }
        }
    }

    /** The page's model, where the passcode is submitted ([app.wallet.ui.PasscodeSubmitHandler]). */
    fun requireUserInfo(): app.wallet.ui.UserInfo = userInfo

    /** The passcode entered so far (ForgetFragmentNavigator's dialog payload). */
    internal val passcode: String? get() = keypad.input.value

    /** Draws the page again (RefreshFragmentLambda's form). */
    fun refresh() {
        parentFragmentManager.beginTransaction().detach(this).attach(this).commitAllowingStateLoss()
    }
}

/**
 * Creates the passcode entered twice alike on the server (from
 * [app.wallet.ui.PasscodeSubmitHandler]); the user, now active, is read again by
 * [app.wallet.ui.PasscodeGetUserCoroutine] on the passcode page's model.
 */
internal suspend fun app.wallet.ui.UserInfo.SessionGrantCoroutine(passcode: String) {
    val page = this
    val created = requestWithAccessTokenBody {
        page.gateway.client.api().createPasscode(page.label, page.defaultUser?.userId.orEmpty(), PasscodeData(passcode, true))
    }
    if (created is ApiResult.Success) app.wallet.ui.PasscodeGetUserCoroutine(page).run()
    if (page.user.value == null) page.failed.value = true
}

/**
 * The activation's SMS calls as [app.wallet.ui.VerifyApi]:
 * the code sent to the user's phone, the entered code verified; error codes mean what the verify page's
 * own mapping says.
 */
internal class ActivationVerifyApi(private val wallet: EnterUiState) : app.wallet.ui.VerifyApi<EmptyAnswer, EmptyAnswer> {
    override fun verifyCode(token: String, code: String, continuation: async.SuspendCallback<in ApiResult<out EmptyAnswer>>): Any? =
        app.wallet.ui.answerApi(continuation) {
            requestWithAccessTokenBody { wallet.repo.client.api().verifyPasscode(wallet.getToken(), wallet.getUser().userId, VerificationRequest2(code)) }.asEmpty()
        }

    override fun resendCode(token: String, continuation: async.SuspendCallback<in ApiResult<out EmptyAnswer>>): Any? =
        app.wallet.ui.answerApi(continuation) {
            requestWithAccessTokenBody { wallet.repo.client.api().requestVerification(wallet.getToken(), wallet.getUser().userId, VerificationRequest("SMS")) }.asEmpty()
        }

    override fun getResendErrorData(errorCode: String): app.wallet.ui.ResendErrorData =
        app.wallet.ui.ResendErrorData(app.wallet.ui.ErrorState.SystemError, errorCode == "VerifiedCodeRestricted")

    override fun getVerifyErrorData(errorCode: String): app.wallet.ui.VerifyErrorData = app.wallet.ui.verifyErrorDataOf(errorCode)
}
