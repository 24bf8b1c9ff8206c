/*
 * Renders one cell of a lazy navigation grid from a position in the item list. Items at level 2 or
 * below become rows with a spacing-based layout modifier, and the handler and item are wrapped in
 * Strings for the click. Deeper items are drawn by type: images go through NavigationImageItem,
 * and text becomes a row with GridTextItemClickAction. Other types render nothing. Each drawn cell
 * passes on the same target-and-tracking handler, so clicks from any cell reach one callback.
 */
package navigation.multilayer.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.callbacks.StringRes2
import navdata.NavigationTarget
import navdata.TrackingInfo
import navitem.NavigationGridItem
import navitem.NavigationGridItemType

class LazyGridItemsContent(
    private val items: List<*>,
    private val spacing: Float,
    private val content: (NavigationTarget, TrackingInfo) -> Unit
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // The cast expects every list element to be a NavigationGridItem; any other element throws
        // ClassCastException.
        val item = items[index] as NavigationGridItem
        val function = content
        // Levels up to 2 are shown as rows; level 1 uses the "go to" label
        if (item.level <= 2) {
            // At level 1 the localized "go to" string is formatted with the title, which fills its
            // placeholder; level 2 shows the bare title.
            val label = if (item.level == 1) {
                composer.consume(LocalContext).getString(StringRes2.sidebar_go_to).format(item.title)
            } else {
                item.title
            }
            // Spacing is doubled before it is wrapped in Dp, so a spacing of 8 gives Dp(16) for
            // SpacingLayout.
            NavigationItemRow(
                48,
                0,
                composer,
                Modifier.layout(SpacingLayout(Dp(spacing * 2))),
                label,
                Strings(function, item),
                true,
                item.isSelected,
                item.isHighlighted
            )
        } else {
            // Types other than Image and Text emit no composable, which leaves the cell empty.
            when (item.type) {
                NavigationGridItemType.Image -> NavigationImageItem(item, function, composer, ((changed and 14) shr 3) and 14)
                NavigationGridItemType.Text -> NavigationItemRow(
                    48,
                    0,
                    composer,
                    Modifier.layout(SpacingLayout(Dp(spacing * 2))),
                    item.title,
                    GridTextItemClickAction(function, item),
                    false,
                    item.isSelected,
                    item.isHighlighted
                )
                else -> {}
            }
        }
    }
}
