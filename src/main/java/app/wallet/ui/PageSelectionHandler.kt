/*
 * On a page change, stores the new currentCardIndex in the stored-value UI state, then refreshes
 * that view model.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment

class PageSelectionHandler(private val viewModel: WalletFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val storedValue = viewModel.storedValueViewModel.value
        // Falls back to initialState when uiState holds null; if both are null, the !! throws.
        val state = (storedValue.uiState.value ?: storedValue.initialState)!!
        storedValue.uiState.setValue(state.copy(currentCardIndex = index))
        storedValue.refresh()
    }
}
