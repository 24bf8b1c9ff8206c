package com.garravio.sdk.wallet

import app.wallet.ui.DigitInputViewModel

/**
 * Removes the last entered digit from the digit input.
 */
internal class RemoveLastDigitFunction(
    private val viewModel: DigitInputViewModel,
) : () -> Unit {
    override fun invoke() {
        val current = viewModel.input.value ?: return
        // Nothing is removed when the input is empty or already six characters or longer; a null
        // input returns early.
        if (current.isNotEmpty() && current.length < 6) {
            viewModel.input.value = current.dropLast(1)
        }
    }
}
