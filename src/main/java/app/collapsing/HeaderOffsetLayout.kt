/*
 * Placement block that puts a measured child at x 0, shifted up by the header offset state
 * converted with toPixelInt. The state is read during placement.
 */
package app.collapsing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import app.wallet.ui.toPixelInt

internal class HeaderOffsetLayout(
    private val placeable: Placeable,
    private val headerOffset: MutableState<Float>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Negative y moves the child upward, so a larger header offset places it further up.
            placeable.placeRelative(0, -headerOffset.value.toPixelInt())
        }
    }
}
