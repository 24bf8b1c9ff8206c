/*
 * Wraps the passcode view model's removeLast as a Function0, calling it on each invoke.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.PasscodeSettingViewModel

class RemoveLastFunction(
    private val receiver: PasscodeSettingViewModel,
) : Function0<Unit> {

    override fun invoke() {
        receiver.removeLast()
    }
}
