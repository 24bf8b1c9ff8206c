/*
 * Binds one CreditCardEntry to a callback so that it can run later with no arguments.
 */
package app.wallet.ui

class DeferredInvokeAction(
    private val callback: (CreditCardEntry) -> Unit,
    private val value: CreditCardEntry
) : () -> Unit {
    override fun invoke() = callback(value)
}
