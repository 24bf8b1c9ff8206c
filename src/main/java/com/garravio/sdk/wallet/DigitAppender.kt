/*
 * Callback that passes each entered digit string unchanged to the passcode setting view model's
 * appendDigit.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.PasscodeSettingViewModel

class DigitAppender(private val viewModel: PasscodeSettingViewModel) : (String) -> Unit {
    override fun invoke(digit: String) {
        viewModel.appendDigit(digit)
    }
}
