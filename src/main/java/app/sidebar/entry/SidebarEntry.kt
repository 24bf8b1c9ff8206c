package app.sidebar.entry

import app.navigation.layer.SidebarItemType
import navdata.NavigationDestination

/** One row of the multilayer side menu's layers. */
sealed class SidebarEntry {

    /** A section's title above its entries. */
    data class SectionHeader(val title: String) : SidebarEntry()

    /** An entry that opens [item] (a route, screen or link). */
    data class SidebarLink(val title: String, val item: NavigationDestination) : SidebarEntry()

    /** An entry the menu handles itself, by its [type]. */
    data class ItemTypeEntry(val title: String, val type: SidebarItemType) : SidebarEntry()
}
