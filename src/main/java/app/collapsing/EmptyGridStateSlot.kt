/*
 * Holds one shared composable that accepts a float state and a grid state, ignores both and draws
 * nothing.
 */
package app.collapsing

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal object EmptyGridStateSlot {
    // Renders nothing.
    val instance: @Composable (State<Float>, LazyGridState) -> Unit = { _, _ -> }
}
