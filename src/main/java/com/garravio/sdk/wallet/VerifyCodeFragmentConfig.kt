package com.garravio.sdk.wallet

import app.wallet.ui.DialogHelper
import walletui.DialogType

/**
 * The verification step's end, opened from the welcome page
 * (ActionDispatchClickListener): as the wallet activity's DialogTypeHandler2, a cancel ends the wallet.
 */
class VerifyCodeFragmentConfig(private val fragment: VerificationFragment) : (DialogType) -> Unit {
    override fun invoke(type: DialogType) {
        DialogHelper.showDialog(fragment.requireActivity(), type)
    }
}
