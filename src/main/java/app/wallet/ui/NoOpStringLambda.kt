/*
 * A string-taking callback that discards the value it receives.
 */
package app.wallet.ui

internal object NoOpStringLambda : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
