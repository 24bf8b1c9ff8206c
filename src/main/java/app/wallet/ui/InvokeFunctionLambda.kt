/*
 * Wraps a zero-argument action so that calling the wrapper runs it.
 */
package app.wallet.ui

internal class InvokeFunctionLambda(private val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action()
  }
}
