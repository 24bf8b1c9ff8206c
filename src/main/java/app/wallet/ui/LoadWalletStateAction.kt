/*
 * Marks the view model as processing and sends a request with the stored access token. It then
 * passes the result to handleResult with LoginErrorMapper and applies a successful multipass.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletActivityViewModel

internal suspend fun WalletActivityViewModel.loadWalletStateAction(keepSession: Boolean) {
        _processing.value = true
        // The second argument is the inverse of keepSession, so passing true for keepSession sends
        // false.
        val result = repository.requestWithAccessTokenBody(
            options.accessToken,
            !keepSession,
        )
        handleResult(
            result,
            LoginErrorMapper,
            { multipass ->
                applyMultipass(multipass)
            },
        )
    }
