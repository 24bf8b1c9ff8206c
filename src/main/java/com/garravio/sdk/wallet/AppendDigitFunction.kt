package com.garravio.sdk.wallet

import app.wallet.ui.PasscodeSettingViewModel

/**
 * Appends a digit to the current passcode input.
 */
internal class AppendDigitFunction(
    private val viewModel: PasscodeSettingViewModel,
) : (String) -> Unit {
    /**
     * Passes the digit straight to the view model, which owns any length or format checks.
     */
    override fun invoke(digit: String) {
        viewModel.appendDigit(digit)
    }
}
