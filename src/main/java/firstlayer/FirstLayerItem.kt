package firstlayer

import app.navigation.layer.SecondLayer
import app.sidebar.entry.SidebarEntry
import models.SidebarAction

/** A row of the multilayer side menu's first layer. */
sealed class FirstLayerItem {
    /** A link of the first layer: its entries as the second layer and what a tap does. */
    data class NormalItem(
        val link: SidebarEntry.SidebarLink,
        val secondLayer: SecondLayer,
        val action: SidebarAction?,
    ) : FirstLayerItem()
}
