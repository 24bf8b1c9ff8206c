/*
 * Shared zero-argument action that does nothing when invoked.
 */
package app.wallet.ui

internal object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
