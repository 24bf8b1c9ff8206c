/*
 * A callback that takes nothing and does nothing when invoked.
 */
package app.wallet.ui

object NoOpAction9 : Function0<Unit> {

    override fun invoke() {
    }
}
