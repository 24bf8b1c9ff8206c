/*
 * A no-argument action that does nothing when invoked.
 */
package app.wallet.ui

object NoOpAction7 : () -> Unit {
    override fun invoke() {}
}
