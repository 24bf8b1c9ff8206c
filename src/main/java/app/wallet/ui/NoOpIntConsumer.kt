/*
 * Accepts an Int and ignores it; one shared instance serves every caller.
 */
package app.wallet.ui

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
