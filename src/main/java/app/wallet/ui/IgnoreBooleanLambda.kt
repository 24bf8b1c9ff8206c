/*
 * A Boolean callback that discards its argument and does nothing.
 */
package app.wallet.ui

object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
