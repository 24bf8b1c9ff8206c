/*
 * Wraps a lambda as a function object that just runs it.
 */
package app.wallet.ui

internal class ActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
