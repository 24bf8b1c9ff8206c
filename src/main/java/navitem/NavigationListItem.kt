package navitem

import navdata.NavigationTarget
import navdata.TrackingInfo

/** One row of a layer of the multilayer side menu. */
sealed class NavigationListItem {
    abstract val key: String?
    abstract val title: String
    abstract val target: NavigationTarget
    abstract val trackingInfo: TrackingInfo
    abstract val isHighlighted: Boolean

    /** Lets the lazy list reuse rows of the same kind. */
    abstract val contentType: Any

    /**
     * A section (level 1, opens its entries or its own screen) or an entry of a section (level 2).
     */
    data class LevelItem(
        override val key: String?,
        override val title: String,
        val level: Int,
        override val target: NavigationTarget,
        override val trackingInfo: TrackingInfo,
        val isSelected: Boolean = false,
        override val isHighlighted: Boolean = false,
    ) : NavigationListItem() {
        override val contentType: Any get() = "level$level"
    }

    /** A first-layer entry of its own (no section), opened directly. */
    data class FixedItem(
        override val key: String?,
        override val title: String,
        override val target: NavigationTarget,
        override val trackingInfo: TrackingInfo,
        override val isHighlighted: Boolean = false,
    ) : NavigationListItem() {
        override val contentType: Any get() = "fixed"
    }
}
