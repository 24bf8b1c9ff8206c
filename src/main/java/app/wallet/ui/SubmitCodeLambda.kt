/*
 * For a non-null submitted code, launches GenerateBarcodeBitmap in the fragment's view model
 * scope, so it is cancelled when that view model is cleared.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.PayOfflineFragment
import kotlinx.coroutines.launch

class SubmitCodeLambda(private val fragment: PayOfflineFragment) : (String?) -> Unit {
    override fun invoke(code: String?) {
        if (code != null) {
            val viewModel = PayOfflineFragment.viewModelOf(fragment)
            viewModel.viewModelScope.launch { GenerateBarcodeBitmap(viewModel, code).run() }
        }
    }
}
