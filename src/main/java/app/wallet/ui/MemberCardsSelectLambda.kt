/*
 * Callback that reports CardSource.MemberCards to its onSelect handler when invoked.
 */
package app.wallet.ui

internal class MemberCardsSelectLambda(private val onSelect: (CardSource) -> Unit) : () -> Unit {
  override fun invoke() {
    onSelect(CardSource.MemberCards)
  }
}
