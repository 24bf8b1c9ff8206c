/*
 * Zero-argument function object whose invocation does nothing and returns Unit.
 */
package app.wallet.ui

/**
 * No-op action.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
