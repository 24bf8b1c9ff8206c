/*
 * A handler-taking callback that ignores the handler it receives.
 */
package app.wallet.ui

internal object NoOpTypedLambda : (AddCardClickHandler) -> Unit {
    override fun invoke(handler: AddCardClickHandler) = Unit
}
