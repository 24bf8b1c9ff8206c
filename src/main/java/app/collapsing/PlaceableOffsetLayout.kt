/*
 * Placement block that shifts a measured child up by offsetFactor times a float state, converted
 * with toPixelInt and read at placement time.
 */
package app.collapsing

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import app.wallet.ui.toPixelInt

internal class PlaceableOffsetLayout(
    private val placeable: Placeable,
    private val offsetFactor: Float,
    private val offsetState: State<Float>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // The product is formed before conversion: factor 0.5 with state 100 gives
            // -(50f).toPixelInt().
            placeable.placeRelative(0, -(offsetFactor * offsetState.value).toPixelInt())
        }
    }
}
