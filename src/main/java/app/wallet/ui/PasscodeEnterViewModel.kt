package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.Grant
import com.garravio.sdk.wallet.PasscodeErrorData as PasscodeErrorDetail
import kotlinx.coroutines.launch

/**
 * A passcode page's state (the ten members [getGrantCoroutine] reads): the
 * entered passcode, its grant ([result]) or why it was refused ([errorType], [apiError]).
 */
class PasscodeEnterViewModel(
    val repository: WalletServiceGateway,
    val accessToken: String,
    val user: com.garravio.sdk.wallet.PasscodeEnterViewModel?,
) : ViewModel() {
    val userInfo = MutableLiveData<com.garravio.sdk.wallet.PasscodeEnterViewModel?>()
    val state = MutableLiveData(UiState.Ready)
    val passcode = MutableLiveData("")
    val errorType = MutableLiveData<PasscodeError?>()
    val apiError = MutableLiveData<PasscodeErrorDetail?>()
    val result = MutableLiveData<PasscodeResult?>()

    enum class UiState { Ready, Loading, Done }

    /** Asks the server to grant [code]. */
    fun submit(code: String) {
        passcode.value = code
        state.value = UiState.Loading
        errorType.value = null
        viewModelScope.launch { getGrantCoroutine(this@PasscodeEnterViewModel, code) }
    }

    /** One handler per result: an API error, a failure to start or read, a shared error, the data. */
    suspend fun <T : ApiResponse> handleResult(result: ApiResult<out T>, onApiError: (ApiError) -> Unit,
                                               onStartError: (Exception) -> Unit, onShared: () -> Unit, onData: suspend (T) -> Unit) {
        when (result) {
            is ApiResult.Success -> onData(result.data)
            is ApiResult.Fail -> onApiError(result.errorData)
            is ApiResult.Error -> onStartError(result.exception)
            else -> onShared()
        }
    }
}

/** The server's codes for a refused passcode. */
enum class PasscodeErrorCode { UserPasscodeIncorrect, UserStatusIncorrect, PasscodeRestricted, SystemError }

/** Why the passcode page refused a passcode. */
enum class PasscodeError { UserPasscodeIncorrect, UserStatusIncorrect, PasscodeRestricted, SystemError }

/** A granted passcode. */
class PasscodeResult(val grant: Grant?, val passcode: String)

/** The passcode grant: the server's grant of [body]'s user for the passcode. */
internal suspend fun com.garravio.sdk.wallet.CreditCardApi.getPassCodeGrant(accessToken: String, body: com.garravio.sdk.wallet.PassCodeGrantRequest) =
    grantUserAccess(accessToken, body.userId, com.garravio.sdk.wallet.GrantPasscodeData(body.passcode))
