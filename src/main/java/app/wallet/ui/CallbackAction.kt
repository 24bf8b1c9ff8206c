package app.wallet.ui

/** A void action — invoked with no arguments, returns nothing. */
internal class CallbackAction(val callback: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped callback each time this action is invoked.
     */
    override fun invoke() = callback()
}
