/*
 * Adapts a plain composable into content for a lazy grid item, ignoring the item scope.
 */
package app.collapsing

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal fun CollapsingGridItemContent(
    content: @Composable () -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    content()
}
