package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.ThemeColors
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The SMS verification page's state: the code field, the "no SMS received"
 * section, the resend and verify calls and their answers. A wrong code marks the field; any other
 * failure is an error message.
 */
internal class VerifyStateHolder<Resend : ApiResponse, Verify : ApiResponse>(
    private val resendCall: suspend () -> ApiResult<Resend>,
    private val verifyCall: suspend (String) -> ApiResult<Verify>,
) : ViewModel() {
    /**
     * The form UseCaseViewModelFactory builds: the page's calls and error codes
     * as one [VerifyApi]; its Java continuation form is called through [callApi].
     */
    constructor(useCase: VerifyApi<Resend, Verify>) : this(
        { callApi { useCase.resendCode("", it) } },
        { code -> callApi { useCase.verifyCode("", code, it) } },
    ) {
        api = useCase
    }

    private var api: VerifyApi<Resend, Verify>? = null

    val colorConfig = MutableLiveData<ThemeColors>()
    val verifyCodeState = MutableLiveData<VerifyCodeFieldState>()
    val noReceiveSms = MutableLiveData<NoReceiveSMSSectionState>()
    var resendSeconds: Int? = null
    val loading = MutableLiveData<Boolean>()
    val verifyData = MutableLiveData<Resend>()
    val verifyResult = MutableLiveData<Verify>()
    val verifyError = MutableLiveData<ErrorState?>()
    // The handlers (VerifyVerificationCodeCoroutine, VerifyErrorHandler,
    // VerifyExceptionHandler, SetVerifyStateCoroutine) read these names.
    val errorState: MutableLiveData<ErrorState?> get() = verifyError
    @Suppress("UNCHECKED_CAST")
    val result: MutableLiveData<ApiResponse> get() = verifyResult as MutableLiveData<ApiResponse>
    var initialVerifyCodeState: VerifyCodeFieldState? = null
    val repository = Repository()

    /** The verify call and its error codes' meaning, as the handlers ask for them. */
    inner class Repository {
        suspend fun verify(verificationCode: String, verificationId: String): ApiResult<ApiResponse> = verifyCall(verificationCode)

        /**
         * A wrong or malformed code marks the field; a user who may not go on, or a channel/type the
         * server refuses, is a dialog; any other code a system error. A refusal without a code (as
         * the stub server gives) counts as a wrong code.
         */
        fun mapVerifyError(label: String): VerifyErrorData = api?.getVerifyErrorData(label) ?: verifyErrorDataOf(label)

        /** The resend call ([resendVerificationAction]); the page's call already names its channel, so [target] is not sent again. */
        suspend fun resend(target: String): ApiResult<Resend> = resendCall()

        /** A refused resend's meaning: the page's own mapping, else a system error. */
        fun mapError(code: String): ResendErrorData = api?.getResendErrorData(code) ?: ResendErrorData(ErrorState.SystemError, false)
    }

    // The names resendVerificationAction reads: the "no SMS
    // received" section, the error, the resend's answer.
    val uiState: MutableLiveData<NoReceiveSMSSectionState> get() = noReceiveSms
    val initialState: NoReceiveSMSSectionState? get() = initialSectionState
    val errorType: MutableLiveData<ErrorState?> get() = verifyError
    @Suppress("UNCHECKED_CAST")
    val resendResult: MutableLiveData<Any?> get() = verifyData as MutableLiveData<Any?>

    /** One handler per result, then [onComplete] (VerifyVerificationCodeCoroutine's form). */
    suspend fun handleResult(result: ApiResult<ApiResponse>, onFail: (ApiError) -> Unit, onError: (Exception) -> Unit,
                             onComplete: () -> Unit, onShared: (() -> Unit)?, onSuccess: SetVerifyStateCoroutine) {
        when (result) {
            is ApiResult.Success -> onSuccess(result.data)
            is ApiResult.Fail -> onFail(result.errorData)
            is ApiResult.Error -> onError(result.exception)
            else -> onShared?.invoke()
        }
        onComplete()
    }

    init {
        verifyCodeState.value = VerifyCodeFieldState(onVerifyCodeChange = { code ->
            verifyCodeState.value = verifyCodeState.value?.copy(verifyCode = code, errorCodeMessageType = null)
        }, verify = { verify() })
        initialVerifyCodeState = verifyCodeState.value
        noReceiveSms.value = NoReceiveSMSSectionState(resendVerification = { resend() })
    }

    /** The code to the server (VerifyVerificationCodeCoroutine); its answer is [verifyResult], a refused code marks the field ([Repository.mapVerifyError]). */
    fun verify() {
        val code = verifyCodeState.value?.verifyCode ?: ""
        viewModelScope.launch { VerifyVerificationCodeCoroutine(this@VerifyStateHolder, code, "")() }
    }

    /** Sends the SMS again; its answer restarts the countdown. */
    fun resend() {
        viewModelScope.launch { resendVerificationAction("SMS") }
    }

    /** The countdown's text from the time left. */
    fun tick(millis: Long) {
        noReceiveSms.value = noReceiveSms.value?.copy(resendCountdown = (millis / 1000).toString())
    }

    // The "no SMS received" section under the names SetDurationLambda reads.
    fun sectionViewModel() = this
    val sectionState: MutableLiveData<NoReceiveSMSSectionState> get() = noReceiveSms
    var initialSectionState: NoReceiveSMSSectionState? = noReceiveSms.value
}

/** Why the entered code was refused. */
enum class ActivationFragment { Invalid, Incorrect }

/**
 * A refused code's meaning: a wrong or malformed code marks the field; a user who may
 * not go on, or a channel/type the server refuses, is a dialog; any other code a system error. A refusal
 * without a code (as the stub server gives) counts as a wrong code.
 */
internal fun verifyErrorDataOf(label: String): VerifyErrorData = when (label) {
            "", "VerifiedCodeIncorrect" -> VerifyErrorData(null, ActivationFragment.Incorrect)
            "VerifiedCodeInvalid" -> VerifyErrorData(null, ActivationFragment.Invalid)
            "UserStatusIncorrect" -> VerifyErrorData(ErrorState.UserStatusIncorrect, null)
            "ChannelInvalid", "ChannelIncorrect", "TypeIncorrect" -> VerifyErrorData(ErrorState.SystemFatalError, null)
            else -> VerifyErrorData(ErrorState.SystemError, null)
}

/** Calls a Java-form suspending call (its last parameter the continuation) from a coroutine. */
internal suspend fun <T> callApi(call: (async.SuspendCallback<T>) -> Any?): T =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c ->
        call(object : async.SuspendCallback<T> {
            override val context get() = c.context
            override fun resumeWith(result: Result<T>) = c.resumeWith(result)
        })
    }

/** A Java-form suspending call answered by [block]. */
internal fun <T> answerApi(continuation: kotlin.coroutines.Continuation<T>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)
