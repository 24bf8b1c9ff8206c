/*
 * Singleton no-argument action that has no effect when invoked.
 */
package app.wallet.ui

object EmptyAction3 : () -> Unit {
        override fun invoke() {
            // Do Nothing.
        }
    }
