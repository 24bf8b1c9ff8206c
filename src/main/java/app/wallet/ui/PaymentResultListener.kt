/*
 * Reports whether the active screen reached Success, then refreshes the enter screen's enabled
 * flag from the payment settings. The cast throws if the screen's ui state is not an EnterUiState.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.EnterScreen
import com.garravio.sdk.wallet.EnterUiState

internal class PaymentResultListener(
    private val onResult: (Boolean) -> Unit,
    private val stateHolder: EnterScreen,
    private val paymentSettings: PaymentSettings
) : Function1<ActiveScreen, Unit> {
    override fun invoke(result: ActiveScreen) {
        val isSuccess = result == ActiveScreen.Success
        onResult(isSuccess)
        val current = stateHolder.uiState.value as EnterUiState
        current.enabled.value = paymentSettings.isEnabled()
    }
}
