/*
 * Wraps an OpenWalletLambda as a plain () -> Unit and forwards each call to it.
 */
package app.wallet.ui

internal final class InvokeDelegate(action: OpenWalletLambda) : () -> Unit {
    private val action: () -> Unit = action

    override fun invoke() {
        action.invoke()
    }
}
