package navigation.multilayer.ui

import androidx.compose.runtime.Composer
import navdata.NavigationTarget
import navdata.TrackingInfo
import navitem.NavigationGridItem

/** An image cell of the content grid, drawn in its plainest form: its title as a tappable row. */
@Suppress("UNUSED_PARAMETER")
fun NavigationImageItem(item: NavigationGridItem, onClick: (NavigationTarget, TrackingInfo) -> Unit, composer: Composer, changed: Int) {
    NavigationItemRow(48, 0, composer, null, item.title, GridTextItemClickAction(onClick, item), false, item.isSelected, item.isHighlighted)
}
