package com.garravio.sdk.wallet

import androidx.fragment.app.DialogFragment

/** The wallet's verification step: a dialog its close listener dismisses. */
open class VerificationFragment : DialogFragment() {
    /** The step's view model (the transfer listener's other branch forwards its button here). */
    val viewModel = VerificationViewModel(this)

    /** Hears how the step ended. */
    var listener: ((walletui.DialogType) -> Unit)? = null
}

/** The verification step's button: closes the step. */
class VerificationViewModel(private val fragment: DialogFragment) {
    fun onButtonClick() {
        fragment.dismiss()
    }
}
