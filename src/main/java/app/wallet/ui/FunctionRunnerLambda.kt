/*
 * Wraps a block as a function object; each invoke runs it.
 */
package app.wallet.ui

class FunctionRunnerLambda(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}
