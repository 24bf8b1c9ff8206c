package app.navigation.layer

import app.sidebar.entry.SidebarEntry

/** The multilayer side menu's second layer: the entries of the chosen first-layer link. */
data class SecondLayer(val items: List<SidebarEntry>)
