/*
 * Adapts a screen callback to accept a BiometricError by converting it with
 * ActiveScreen.fromBiometricError.
 */
package app.wallet.ui

internal class BiometricTypeCallback(private val onResult: (ActiveScreen) -> Unit) : (BiometricError) -> Unit {
    override fun invoke(type: BiometricError) {
        onResult(ActiveScreen.fromBiometricError(type))
    }
}
