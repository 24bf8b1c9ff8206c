/*
 * Acts as a no-argument callback that builds a biometric authenticator for the fragment's current
 * user. If the authenticator's state reports success, it starts authentication with the given key
 * and an AuthCallback bound to the fragment. Any other status shows an error dialog instead.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ActivityActionHandler
import walletcore.AuthCallback
import app.wallet.ui.BiometricAuthenticator
import walletcore.BiometricStatus
import app.wallet.ui.DialogHelper
import app.wallet.ui.StringIds

internal class BiometricAuthAction(
    private val fragment: ActivationFragment,
    private val key: String
) : Function0<kotlin.Unit> {

    override fun invoke() {
        val activity = fragment.requireActivity()

        val uuid = fragment.viewModel.getUser().uuid
        val authenticator = BiometricAuthenticator(activity, uuid)

        when (authenticator.state.status()) {
            BiometricStatus.Success -> {
                val callback = AuthCallback(fragment, authenticator)
                authenticator.authenticate(fragment, key, callback)
            }

            else -> {
                DialogHelper.showErrorDialog(
                    fragment.requireActivity(),
                    message = fragment.getString(StringIds.biometrics_encrypt_fail),
                    fragmentEvent = ActivityActionHandler(fragment)
                )
                // The loading flag takes the result of hasSavedCredential() rather than a fixed
                // false.
                fragment.viewModel.loading.setValue(authenticator.hasSavedCredential())
            }
        }
    }
}
