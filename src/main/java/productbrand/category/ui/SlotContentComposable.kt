/*
 * Passes content, modifier and trailingContent to SlotLayout in that positional order.
 */
package productbrand.category.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SlotContentComposable(
    modifier: Modifier,
    content: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit
) {
    SlotLayout(content, modifier, trailingContent)
}
