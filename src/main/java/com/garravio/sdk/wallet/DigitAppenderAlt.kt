/*
 * Behaves like DigitAppender: each digit string goes unchanged to the passcode setting view
 * model's appendDigit.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.PasscodeSettingViewModel

class DigitAppenderAlt(private val viewModel: PasscodeSettingViewModel) : (String) -> Unit {
    override fun invoke(digit: String) {
        viewModel.appendDigit(digit)
    }
}
