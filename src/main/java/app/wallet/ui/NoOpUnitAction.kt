/*
 * Singleton no-argument action that simply returns Unit.
 */
package app.wallet.ui

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
