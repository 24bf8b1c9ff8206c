/*
 * Maps a biometric error to a screen with ActiveScreen.mapToScreen, then passes it on.
 */
package app.wallet.ui

class ResultMapper(val callback: (ActiveScreen) -> Unit) : (BiometricError) -> Unit {
    override fun invoke(biometricError: BiometricError) {
        val screen = ActiveScreen.mapToScreen(biometricError)
        callback(screen)
    }
}
