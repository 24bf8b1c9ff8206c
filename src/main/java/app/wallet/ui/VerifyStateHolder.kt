package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.ThemeColors
import kotlinx.coroutines.launch

/**
 * The SMS verification page's state (issue #18 gap): the code field, the "no SMS received"
 * section, the resend and verify calls and their answers. A wrong code marks the field; any other
 * failure is an error message.
 */
internal class VerifyStateHolder<Resend : ApiResponse, Verify : ApiResponse>(
    private val resendCall: suspend () -> ApiResult<Resend>,
    private val verifyCall: suspend (String) -> ApiResult<Verify>,
) : ViewModel() {
    val colorConfig = MutableLiveData<ThemeColors>()
    val verifyCodeState = MutableLiveData<VerifyCodeFieldState>()
    val noReceiveSms = MutableLiveData<NoReceiveSMSSectionState>()
    var resendSeconds: Int? = null
    val loading = MutableLiveData<Boolean>()
    val verifyData = MutableLiveData<Resend>()
    val verifyResult = MutableLiveData<Verify>()
    val verifyError = MutableLiveData<String?>()

    init {
        verifyCodeState.value = VerifyCodeFieldState(onVerifyCodeChange = { code ->
            verifyCodeState.value = verifyCodeState.value?.copy(verifyCode = code, errorCodeMessageType = null)
        }, verify = { verify() })
        noReceiveSms.value = NoReceiveSMSSectionState(resendVerification = { resend() })
    }

    /** The code to the server; its answer is [verifyResult], a refused code marks the field. */
    fun verify() {
        val code = verifyCodeState.value?.verifyCode ?: ""
        loading.value = true
        viewModelScope.launch {
            when (val result = verifyCall(code)) {
                is ApiResult.Success -> verifyResult.value = result.data
                is ApiResult.Fail -> verifyCodeState.value = verifyCodeState.value?.copy(
                    errorCodeMessageType = if (code.length == 6) ActivationFragment.Incorrect else ActivationFragment.Invalid)
                else -> verifyError.value = (result as? ApiResult.Error)?.exception?.message ?: ""
            }
            loading.value = false
        }
    }

    /** Sends the SMS again; its answer restarts the countdown. */
    fun resend() {
        loading.value = true
        viewModelScope.launch {
            when (val result = resendCall()) {
                is ApiResult.Success -> verifyData.value = result.data
                else -> verifyError.value = ""
            }
            loading.value = false
        }
    }

    /** The countdown's text from the time left. */
    fun tick(millis: Long) {
        noReceiveSms.value = noReceiveSms.value?.copy(resendCountdown = (millis / 1000).toString())
    }
}

/** Why the entered code was refused (issue #18 gap). */
enum class ActivationFragment { Invalid, Incorrect }
