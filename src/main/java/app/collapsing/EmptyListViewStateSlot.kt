/*
 * Holds one shared composable that takes a float state and grid state but ignores both and renders
 * nothing.
 */
package app.collapsing

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal object EmptyListViewStateSlot {
    // Renders nothing.
    val instance: @Composable (State<Float>, LazyGridState) -> Unit = { _, _ -> }
}
