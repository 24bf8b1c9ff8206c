/*
 * Turns a horizontal drag into a one-step page change. One listener writes each drag step's
 * direction into the shared state, and at drag end the swipe action reads it to pick a neighbour
 * of index.
 */
package app.wallet.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectCenteredRowDrag(
    index: Int,
    items: List<*>,
    onPageChanged: (Int) -> Unit,
    directionState: MutableState<Boolean>,
) {
    detectHorizontalDragGestures(
        onHorizontalDrag = DragDirectionListener(directionState),
        onDragEnd = CenteredRowSwipeAction(
            index = index,
            items = items,
            onPageChanged = onPageChanged,
            directionState = directionState
        )
    )
}
