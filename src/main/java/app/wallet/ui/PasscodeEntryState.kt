/*
 * Passcode screen options; by default neither entry shows and both click handlers do nothing.
 */
package app.wallet.ui

data class PasscodeEntryState(
    val hasForgetEntry: Boolean = false,
    val onForgetClick: () -> Unit = {},
    val hasBiometricsEntry: Boolean = false,
    val onBiometricsClick: () -> Unit = {}
)
