/*
 * Sends the entered passcode, client credentials and user id as a passcode grant request, then
 * turns the outcome into view model state: a grant result and Done on success, or an error type,
 * Ready state and a cleared passcode otherwise.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeErrorData as PasscodeErrorDetail
import com.garravio.sdk.wallet.WalletViewModel
import com.garravio.sdk.wallet.requestWithAccessTokenBody

/**
 * Requests a grant for the entered passcode and publishes the outcome.
 *
 * @param vm Passcode entry view model.
 * @param passcode Entered passcode.
 */
suspend fun getGrantCoroutine(vm: PasscodeEnterViewModel, passcode: String) {
    val repo = vm.repository
    val accessToken = vm.accessToken
    // The live user info is preferred over the stored user; if both are null, the !! throws
    // NullPointerException before any request is sent.
    val userId = (vm.userInfo.value ?: vm.user)!!.userId
    val result = requestWithAccessTokenBody {
        repo.client.service().getPassCodeGrant(
            accessToken,
            WalletViewModel(
                "passcode",
                repo.clientId(),
                repo.clientSecret(),
                userId,
                passcode,
            ),
        )
    }
    // API error names that match no enum entry fall back to SystemError, so
    // "userpasscodeincorrect" maps to UserPasscodeIncorrect while an unknown name yields
    // SystemError; the detail is kept only when it is a PasscodeErrorDetail, otherwise null is
    // stored.
    vm.handleResult(
        result,
        onApiError = { data ->
            // Error codes are matched by name, ignoring case
            val err = PasscodeErrorCode.values()
                .firstOrNull { it.name.equals(data.error.error, ignoreCase = true) }
                ?: PasscodeErrorCode.SystemError
            vm.errorType.value = when (err) {
                PasscodeErrorCode.UserPasscodeIncorrect -> PasscodeError.UserPasscodeIncorrect
                PasscodeErrorCode.UserStatusIncorrect -> PasscodeError.UserStatusIncorrect
                PasscodeErrorCode.PasscodeRestricted -> PasscodeError.PasscodeRestricted
                else -> PasscodeError.SystemError
            }
            vm.state.value = PasscodeEnterViewModel.UiState.Ready
            vm.passcode.value = ""
            vm.apiError.value = data.error.error_detail as? PasscodeErrorDetail
        },
        onStartError = {
            vm.errorType.value = PasscodeError.SystemError
            vm.state.value = PasscodeEnterViewModel.UiState.Ready
            vm.passcode.value = ""
        },
        {
            // This positional third callback returns the screen to Ready and empties the passcode.
            vm.state.value = PasscodeEnterViewModel.UiState.Ready
            vm.passcode.value = ""
        },
        onData = { response ->
            vm.result.value = PasscodeResult(response.grant, passcode)
            vm.state.value = PasscodeEnterViewModel.UiState.Done
        },
    )
}
