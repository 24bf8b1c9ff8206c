/*
 * A shared callback that does nothing when invoked.
 */
package app.wallet.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
