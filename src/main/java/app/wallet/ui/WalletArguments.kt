/*
 * A factory that builds only EnterUiState view models, handing each the intent args, which may be
 * null, and the gateway.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garravio.sdk.wallet.EnterUiState

class WalletArguments(
    private val args: WalletIntentArgs?,
    private val repo: WalletServiceGateway
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is EnterUiState or one of its supertypes; any other class throws
        // with its name in the message.
        if (!modelClass.isAssignableFrom(EnterUiState::class.java)) {
            throw IllegalArgumentException(
                "Unknown ViewModel class: " + modelClass.name
            )
        } else {
            return EnterUiState(args, repo) as T
        }
    }
}
