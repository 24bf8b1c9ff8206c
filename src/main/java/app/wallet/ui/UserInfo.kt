package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.PasscodeEnterViewModel

/**
 * The passcode setup page's model (the members PasscodeGetUserCoroutine and
 * PasscodeSubmitHandler read): the wallet's API ([gateway]), the session's token ([label]), the user the
 * page opened with ([defaultUser]) and the user as read again once the passcode is set ([user]).
 */
class UserInfo(
    val gateway: WalletServiceGateway,
    val label: String,
    val defaultUser: PasscodeEnterViewModel?,
) : ViewModel() {
    val uiState = MutableLiveData(UiState.Ready)
    val user = MutableLiveData<PasscodeEnterViewModel?>()
    /** The passcode could not be created. */
    val failed = MutableLiveData<Boolean?>()

    enum class UiState { Loading, Ready }
}

/** The user as the card page's session names it (PasscodeGetUserCoroutine's request). */
internal val PasscodeEnterViewModel.userLabel: com.garravio.sdk.wallet.UserInfo
    get() = this as? com.garravio.sdk.wallet.UserInfo ?: com.garravio.sdk.wallet.UserInfo(userId)

/** The session's user as `users/{uuid}` gives it (PasscodeGetUserCoroutine: the user read again). */
internal suspend fun CreditCardManageViewModel.requestWithAccessTokenBody(): ApiResult<PasscodeEnterViewModel> =
    com.garravio.sdk.wallet.requestWithAccessTokenBody { gateway.client.api().getUser(accessToken, userId) }

/** The companion result handler under the name PasscodeGetUserCoroutine passes its last-run handler ([onRetry]). */
internal suspend fun <T : ApiResponse> com.garravio.sdk.wallet.WalletViewModel.Companion.handleResult(
    viewModel: ViewModel,
    response: ApiResult<out T>,
    onProcessError: (ApiError) -> Unit,
    onProcessFatalException: (Exception) -> Unit,
    onRetry: () -> Unit,
    onAuthorized: suspend (T) -> Unit,
) = handleResult(viewModel, response, onProcessError, onProcessFatalException, onRetry, onAuthorized)
