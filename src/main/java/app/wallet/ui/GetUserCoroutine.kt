/*
 * Fetches the wallet user by id with the session access token, raises the loading flag around the
 * request, and publishes the display name when one is present.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ProductDetailFragment as ErrorKind
import com.garravio.sdk.wallet.PayOfflineViewModel
import com.garravio.sdk.wallet.requestWithAccessTokenBody

/**
 * Loads the wallet user and publishes its display name.
 *
 * @param viewModel PayOffline view model.
 */
suspend fun getUserCoroutine(viewModel: PayOfflineViewModel) {
    viewModel.isLoading.value = true
    val userId = viewModel.user.userId
    val repo = viewModel.repository
    val accessToken = viewModel.accessToken
    val result = requestWithAccessTokenBody {
        repo.client.service().getUser(
            accessToken,
            userId,
        )
    }
    // API errors and start errors both map to SystemFatalError; a response with no detail or
    // display name leaves the current name unchanged.
    viewModel.handleResult(
        result,
        onApiError = { viewModel.errorState.value = ErrorKind.SystemFatalError },
        onStartError = { viewModel.errorState.value = ErrorKind.SystemFatalError },
        onFinished = { viewModel.isLoading.value = false },
        onData = { response ->
            response.detail?.displayName?.let { viewModel.displayName.value = it }
        },
    )
}
