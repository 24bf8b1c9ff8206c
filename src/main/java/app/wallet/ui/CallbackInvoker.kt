/*
 * A function object that runs the stored no-argument callback each time it is invoked.
 */
package app.wallet.ui

private class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
