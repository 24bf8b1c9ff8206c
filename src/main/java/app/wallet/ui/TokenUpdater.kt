/*
 * Writes each token it receives into the given EnterUiState.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.EnterUiState

internal class TokenUpdater(private val state: EnterUiState) : (String) -> Unit {
    override fun invoke(token: String) {
        state.setToken(token)
    }

}
