/*
 * Writes a selected card index into the stored-value uiState, starting from defaultState when
 * uiState is empty.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment

internal class SelectIndexLambda(
    val viewModel: WalletFragment,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val svVM = viewModel.storedValueViewModel.value
        val uiState = svVM.uiState
        val state = (uiState.value ?: svVM.defaultState)!!
        // If onlineState is null, the index is not stored.
        uiState.value = state.copy(onlineState = state.onlineState?.copy(currentCardIndex = it))
    }
}
