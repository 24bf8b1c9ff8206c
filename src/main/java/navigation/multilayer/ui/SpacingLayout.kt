/*
 * Measures the one child with its widest allowed size cut by the indent, then reports the child's
 * width plus the indent and places the child that far from the start edge.
 */
package navigation.multilayer.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

/** A layout that indents its content by [start] (a grid cell's row padding). */
class SpacingLayout(private val start: Dp) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val indent = with(scope) { start.roundToPx() }
        // With 16.dp at density 2, the indent is 32 px, so a 300 px limit measures the child at up
        // to 268 px.
        val placeable = measurable.measure(constraints.offset(horizontal = -indent))
        return scope.layout(placeable.width + indent, placeable.height) { placeable.placeRelative(indent, 0) }
    }
}
