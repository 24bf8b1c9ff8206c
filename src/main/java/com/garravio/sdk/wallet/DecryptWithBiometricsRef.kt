package com.garravio.sdk.wallet

// Bound reference to the fragment's decryptWithBiometrics.
internal fun PayOfflineFragment.decryptWithBiometricsAction(): () -> Unit = ::decryptWithBiometrics
