package app.navigation.layer

import app.sidebar.entry.SidebarEntry

/** The multilayer side menu's first layer: its entries and the link chosen among them (if any). */
data class FirstLayer(
    val items: List<SidebarEntry>,
    val selected: SidebarEntry.SidebarLink?,
)
