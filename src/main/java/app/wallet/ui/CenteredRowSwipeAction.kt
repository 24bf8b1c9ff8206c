/*
 * Picks the neighbouring page when a drag ends.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState

internal class CenteredRowSwipeAction(
    val index: Int,
    val items: List<*>,
    val onPageChanged: (Int) -> Unit,
    val directionState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val isRight = directionState.value

        // At the ends nothing fires: with five items and index 4, a true flag calls nothing.
        when {
            isRight && index < items.lastIndex -> onPageChanged(index + 1)
            !isRight && index > 0 -> onPageChanged(index - 1)
        }
    }
}
