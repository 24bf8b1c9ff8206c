/*
 * Observer that copies wallet settings into the stored value view model's online state. Each limit
 * and deposit option becomes a StoredValueDisplay holding both the currency-formatted text and the
 * raw amount, all formatted with the currency resolved from the settings code.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.Currency
import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.WalletUiState
import com.garravio.sdk.wallet.formatCurrency

class SettingsObserver(private val fragment: WalletFragment) : (WalletUiState?) -> Unit {
    override fun invoke(state: WalletUiState?) {
        // A null state is ignored and leaves the view model untouched.
        state?.let {
            val viewModel = WalletFragment.getStoredValueViewModel(fragment)
            val settings = state.settings
            // Falls back to initialState when state3 has not been set yet.
            val current = viewModel.state3.value ?: viewModel.initialState
            val currency = Currency.fromCode(settings.currency)
            viewModel.state3.value = current.copy(
                onlineState = current.onlineState?.copy(
                    currency = currency,
                    upperLimit = StoredValueDisplay(formatCurrency(settings.depositUpperLimit, currency), settings.depositUpperLimit),
                    lowerLimit = StoredValueDisplay(formatCurrency(settings.depositLowerLimit, currency), settings.depositLowerLimit),
                    totalLimit = StoredValueDisplay(formatCurrency(settings.depositTotalLimit, currency), settings.depositTotalLimit),
                    options = settings.depositOptions.map { amount ->
                        StoredValueDisplay(formatCurrency(amount, currency), amount)
                    }
                )
            )
        }
    }
}
