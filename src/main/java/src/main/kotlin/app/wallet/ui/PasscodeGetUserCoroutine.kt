/*
 * Loads the current user's details into the view model. It shows Loading, then requests by the
 * userLabel of the current or default user. Every outcome returns the state to Ready, and only
 * success replaces user.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletViewModel
import com.garravio.sdk.wallet.requestWithAccessTokenBody

class PasscodeGetUserCoroutine(private val viewModel: UserInfo) {
    suspend fun run() {
        viewModel.uiState.value = UserInfo.UiState.Loading
        viewModel.run {
            // The !! throws when both user.value and defaultUser are null.
            val currentUser = (user.value ?: defaultUser)!!
            WalletViewModel.handleResult(
                viewModel = this,
                response = WalletViewModel2(gateway, label, currentUser.userLabel)
                    .requestWithAccessTokenBody(),
                onProcessError = { uiState.value = UserInfo.UiState.Ready },
                onProcessFatalException = { uiState.value = UserInfo.UiState.Ready },
                onRetry = { uiState.value = UserInfo.UiState.Ready },
                onAuthorized = { uiState.value = UserInfo.UiState.Ready; user.value = it },
            )
        }
    }
}
