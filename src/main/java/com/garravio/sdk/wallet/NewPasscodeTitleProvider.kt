/*
 * Returns the re-enter title when reEnter is true, otherwise the new-passcode title, read through
 * the host fragment.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.StringIds

internal class NewPasscodeTitleProvider(
    private val host: PasscodeChangeFragment,
) : (Boolean) -> String {
    override fun invoke(reEnter: Boolean): String =
        host.getString(
            if (reEnter) StringIds.reenter_passcode_title
            else StringIds.setting_new_passcode_title
        )
}
