/*
 * Function object whose invoke does nothing, usable as a no-op callback.
 */
package app.wallet.ui

object NoopLambda2 : () -> Unit {
    override fun invoke() {
    }
}
