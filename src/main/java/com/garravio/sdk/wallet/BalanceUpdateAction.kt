/*
 * Builds a fresh WalletUiState from the view model's current active state and theme on each call,
 * then publishes it to the mediator.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.MediatorLiveData
import app.wallet.ui.WalletUiState

internal class BalanceUpdateAction(
    private val result: MediatorLiveData<WalletUiState>,
    private val viewModel: EnterUiState
) : () -> Unit {
    override fun invoke() {
        val viewModel= viewModel
        val state = viewModel.activeState.value
        val theme = viewModel.theme.value
        result.value = WalletUiState(state, theme)
    }
}
