/*
 * Picks a passcode title through the fragment's context: the re-enter text when reEnter is true,
 * otherwise the setting-your-passcode text.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.StringIds

internal class ConfirmPasscodeTitleProvider(
    private val fragment: PasscodeFragment,
) : (Boolean) -> String {
    override fun invoke(reEnter: Boolean): String =
        fragment.requireContext().getString(
            if (reEnter) StringIds.reenter_passcode_title else StringIds.setting_your_passcode_title
        )
}
