/*
 * Handles a submitted PIN by launching SessionGrantCoroutine on the fragment's view model scope,
 * so the work is cancelled when that view model is cleared.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.PasscodeFragment
import com.garravio.sdk.wallet.SessionGrantCoroutine
import kotlinx.coroutines.launch

/**
 * Wires passcode entry to [SessionGrantCoroutine] on [PasscodeFragment.requireUserInfo].viewModelScope.
 */
internal class PasscodeSubmitHandler(
    private val fragment: PasscodeFragment
) : (String) -> Unit {

    override fun invoke(pin: String) {
        val viewModel = fragment.requireUserInfo()
        viewModel.viewModelScope.launch {
            viewModel.SessionGrantCoroutine(pin)
        }
    }
}
