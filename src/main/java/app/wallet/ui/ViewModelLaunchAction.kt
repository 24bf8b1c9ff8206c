/*
 * When invoked, looks up the fragment's view model and loads its transaction methods in
 * viewModelScope, so loading stops when the view model is cleared.
 */
package app.wallet.ui

import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.ConfirmToPayFragment
import com.garravio.sdk.wallet.TransactionMethodsLoader
import kotlinx.coroutines.launch

class ViewModelLaunchAction(private val fragment: ConfirmToPayFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = ConfirmToPayFragment.getViewModel(fragment)
        viewModel.viewModelScope.launch { TransactionMethodsLoader(viewModel, null).load() }
    }
}
