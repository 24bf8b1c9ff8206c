/*
 * Holds one shared no-argument composable that draws nothing, for unused slots.
 */
package app.collapsing

import androidx.compose.runtime.Composable

internal object EmptyGridSlot {
    // Renders nothing.
    val instance: @Composable () -> Unit = {}
}
