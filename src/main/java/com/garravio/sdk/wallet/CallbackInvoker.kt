/*
 * Function object whose invoke runs the wrapped no-argument callback.
 */
package com.garravio.sdk.wallet

internal class CallbackInvoker(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
