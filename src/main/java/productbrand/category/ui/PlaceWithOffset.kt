/*
 * Places the placeable at x 0 and at a y equal to offsetDp times the system display density,
 * rounded to whole pixels; for example, 8 dp at density 2.5 gives y 20.
 */
package productbrand.category.ui

import android.content.res.Resources
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class PlaceWithOffset(
    private val placeable: Placeable,
    private val offsetDp: Float
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, (offsetDp * Resources.getSystem().displayMetrics.density).roundToInt())
        }
    }
}
