/*
 * Flags processing, fetches settings, then lets handleResult route them to SettingsCallback or the
 * error handler.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.EnterUiState as WalletActivityViewModel

internal suspend fun WalletActivityViewModel.getSettings() {
    processing.value = true
    val result = repo.getSettings()
    handleResult(result, SettingsErrorHandler, SettingsCallback(this))
}
