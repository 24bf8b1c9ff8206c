/*
 * A no-arg action whose invoke does nothing at all.
 */
package app.wallet.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
