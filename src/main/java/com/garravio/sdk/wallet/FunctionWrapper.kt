/*
 * Adapts a plain lambda to Function0, running it on each invoke.
 */
package com.garravio.sdk.wallet

class FunctionWrapper(
    private val action: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        action.invoke()
    }
}
