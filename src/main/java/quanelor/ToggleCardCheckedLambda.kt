/*
 * Flips the selection of every adapter item whose code matches the tapped card, then redraws only
 * the last matching position; if nothing matches, nothing is redrawn.
 */
package quanelor

internal class ToggleCardCheckedLambda(private val adapter: QuaneLorListAdapter) :
    (ForgottenCardItem) -> Unit {
    override fun invoke(checkedCard: ForgottenCardItem) {
        var checkedPosition = -1
        adapter.items.forEachIndexed { i, card ->
            if (card.code == checkedCard.code) {
                card.isSelected = !card.isSelected
                checkedPosition = i
            }
        }
        if (checkedPosition != -1) {
            adapter.notifyItemChanged(checkedPosition)
        }
    }
}
