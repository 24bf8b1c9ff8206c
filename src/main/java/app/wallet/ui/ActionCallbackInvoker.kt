/*
 * Wraps a no-argument callback as a function object that runs it on each invoke.
 */
package app.wallet.ui

private class ActionCallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
