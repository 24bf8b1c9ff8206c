/*
 * Stores fetched settings into the view state, replacing any earlier value; getSettings uses it on
 * success.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.EnterUiState as WalletActivityViewModel
import com.garravio.sdk.wallet.WalletSettings

internal class SettingsCallback(
    private val state: WalletActivityViewModel
) : (WalletSettings) -> Unit {
    override fun invoke(settings: WalletSettings) {
        state.settings.value = settings
    }
}
