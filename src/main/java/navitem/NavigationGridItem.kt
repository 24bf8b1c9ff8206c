package navitem

import navdata.NavigationTarget
import navdata.TrackingInfo

enum class NavigationGridItemType { Text, Image }

/**
 * A cell of the multilayer side menu's content grid: level 1 opens a section's own screen ("go
 * to"), level 2 an entry; deeper cells are drawn by [type].
 */
data class NavigationGridItem(
    val key: String?,
    val title: String,
    val level: Int,
    val type: NavigationGridItemType,
    val target: NavigationTarget,
    val trackingInfo: TrackingInfo,
    val isSelected: Boolean = false,
    val isHighlighted: Boolean = false,
) {
    companion object {
        /** The content grid's cell for a second-layer row. */
        @JvmStatic
        fun of(item: NavigationListItem): NavigationGridItem = when (item) {
            is NavigationListItem.LevelItem -> NavigationGridItem(item.key, item.title, item.level, NavigationGridItemType.Text,
                item.target, item.trackingInfo, item.isSelected, item.isHighlighted)
            is NavigationListItem.FixedItem -> NavigationGridItem(item.key, item.title, 3, NavigationGridItemType.Text,
                item.target, item.trackingInfo, false, item.isHighlighted)
        }
    }
}
