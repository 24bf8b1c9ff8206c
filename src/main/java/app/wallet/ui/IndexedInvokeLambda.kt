/*
 * Zero-argument callback that selects its fixed index on the owner state.
 */
package app.wallet.ui

internal class IndexedInvokeLambda(private val owner: CreditCardPayCodeState, private val index: Int) : () -> Unit {
  override fun invoke() {
    owner.onSelect(index)
  }
}
