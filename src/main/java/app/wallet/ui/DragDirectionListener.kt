/*
 * Consumes drag steps and records their sign.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState

internal class DragDirectionListener(
    val directionState: MutableState<Boolean>
) : (androidx.compose.ui.input.pointer.PointerInputChange, Float) -> Unit {

    override fun invoke(
        input: androidx.compose.ui.input.pointer.PointerInputChange,
        dragAmount: Float
    ) {
        input.consume()
        // Each step overwrites the flag, so only the last step counts; -12 gives true, 0 gives
        // false.
        directionState.value = dragAmount < 0
    }
}
