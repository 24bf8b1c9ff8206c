/*
 * Shared no-op callback for places that need a () -> Unit but have nothing to do.
 */
package app.wallet.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
