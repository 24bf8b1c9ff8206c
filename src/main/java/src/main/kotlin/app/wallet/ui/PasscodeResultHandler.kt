/*
 * Tells onResult whether the screen result was Success. It then sets the entry screen's canProceed
 * flag from descriptor.isValid().
 */
package app.wallet.ui

import com.garravio.sdk.wallet.EnterUiState
import com.garravio.sdk.wallet.ViewStateHolder

class PasscodeResultHandler(
    private val onResult: (Boolean) -> Unit,
    private val viewStateHolder: ViewStateHolder,
    private val descriptor: SecurityMarker,
) : (ActiveScreen) -> Unit {
    override fun invoke(result: ActiveScreen) {
        onResult(result == ActiveScreen.Success)
        val state =
            (viewStateHolder.state.value as EnterUiState).canProceed
        state.value = descriptor.isValid()
    }
}
