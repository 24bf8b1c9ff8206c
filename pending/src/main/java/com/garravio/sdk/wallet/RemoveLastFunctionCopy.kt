package com.garravio.sdk.wallet

import walletui.PasscodeSettingViewModel

/**
 * Same behaviour as RemoveLastFunction: each invoke removes the last passcode digit.
 */
class RemoveLastFunctionCopy(
    private val receiver: PasscodeSettingViewModel,
) : Function0<Unit> {

    override fun invoke() {
        receiver.removeLast()
    }
}
