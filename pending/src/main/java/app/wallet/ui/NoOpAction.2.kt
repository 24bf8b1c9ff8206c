package app.wallet.ui

/**
 * Stands in where an action is required but nothing should happen.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
