/*
 * Holds one shared no-argument composable that renders nothing, for unused list-view slots.
 */
package app.collapsing

import androidx.compose.runtime.Composable

internal object EmptyListViewSlot {
    // Renders nothing.
    val instance: @Composable () -> Unit = {}
}
