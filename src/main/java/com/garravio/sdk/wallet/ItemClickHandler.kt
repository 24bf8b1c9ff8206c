/*
 * Binds a fixed index to a callback and passes it on each invocation.
 */
package com.garravio.sdk.wallet

class ItemClickHandler(private val callback: (Int) -> Unit, private val index: Int) : () -> Unit {

    override fun invoke() {
        callback(index)
    }
}
