package models

import app.navigation.layer.SidebarItemType
import navdata.NavigationDestination
import navitem.NavigationGridItem

/** What a tap on a row of the multilayer side menu asks for. */
sealed class SidebarAction {
    /** An event the menu's screen handles (a barcode, a pop-up); [event] makes it. */
    data class Event(val event: SidebarEvent) : SidebarAction()

    /** A text the screen shows. */
    data class Label(val label: String) : SidebarAction()

    /** A screen or link to open. */
    data class Destination(val destination: NavigationDestination) : SidebarAction()

    /** A row of the menu's own (the referee row). */
    data class Special(val kind: SidebarActionKind) : SidebarAction()
}

/** Makes the item-type event a row sends. */
class SidebarEvent(val factory: () -> SidebarItemType)

enum class SidebarActionKind { Referee, Share }

/** The analytics event of a tap. */
data class SidebarAnalyticsInfo(val category: String, val action: String, val label: String?)

/** What the content (second) layer shows. */
sealed class ContentState {
    object Loading : ContentState()

    data class Items(val items: List<NavigationGridItem>) : ContentState()

    /** The entries of a group whose children [app.sidebar.SidebarCache.groupMap] may hold. */
    data class Grouped(val groupId: Int, val items: List<NavigationGridItem>) : ContentState()
}
