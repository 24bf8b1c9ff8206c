/*
 * A no-argument callback whose invocation has no effect at all.
 */
package app.wallet.ui

object EmptyCallbackB : () -> Unit {
        override fun invoke() {
        }
    }
