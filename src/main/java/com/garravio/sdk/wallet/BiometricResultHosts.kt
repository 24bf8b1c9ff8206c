package com.garravio.sdk.wallet

import androidx.lifecycle.ViewModel

// The wallet pages as the biometric result handlers read them.

/** A page holding the wallet's state (PasscodeResultHandler's holder). */
interface ViewStateHolder {
    val state: Lazy<ViewModel>
}

/** A page holding the wallet's state (PaymentResultListener's holder). */
interface EnterScreen {
    val uiState: Lazy<ViewModel>
}

/** The device's biometric support, under BiometricAuthAction's name. */
fun app.wallet.ui.BiometricAuthHelper.status(): app.wallet.ui.BiometricStatus = getState()
