package com.garravio.sdk.wallet

import app.wallet.ui.StringIds

// Title of the passcode input, depending on whether the passcode is being re-entered.
internal fun ActivationFragment.titleInputProvider(): (Boolean) -> String = { reentered: Boolean ->
    requireContext().getString(if (reentered) StringIds.reenter_passcode_title else StringIds.setting_your_passcode_title)
}
