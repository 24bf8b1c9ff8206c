/*
 * A no-argument function object that forwards every call to its callback.
 */
package app.wallet.ui

class InvokeCallbackAction2(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
