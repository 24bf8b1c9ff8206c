/*
 * Exposes removeLast of the given passcode view model as a no-argument function.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.PasscodeSettingViewModel

class RemoveLastFunctionCopy(
    private val receiver: PasscodeSettingViewModel,
) : Function0<Unit> {

    override fun invoke() {
        receiver.removeLast()
    }
}
