/*
 * A stateless shared callback whose invoke returns Unit and does nothing else.
 */
package app.wallet.ui

object NoOpAction6 : () -> Unit {
    override fun invoke() = Unit
}
