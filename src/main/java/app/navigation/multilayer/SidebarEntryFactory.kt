package app.navigation.multilayer

import android.content.Context
import app.navigation.layer.MenuTarget
import app.navigation.layer.SidebarItemType
import app.salepage.type.SalePageType
import app.sidebar.entry.SidebarEntry
import media.MediaType
import menu.MediaMenuItem
import navdata.NavigationDestination
import sidebarmenu.MenuItem2

/** Builds the multilayer side menu's entries; [context] gives their titles. */
class SidebarEntryFactory(val context: Context) {

    /** An entry that opens [target]. */
    fun linkEntry(title: String, target: MenuTarget): SidebarEntry.SidebarLink =
        SidebarEntry.SidebarLink(title, target.destination())

    /** An entry the menu handles itself. */
    fun itemTypeEntry(title: String, type: SidebarItemType): SidebarEntry.ItemTypeEntry =
        SidebarEntry.ItemTypeEntry(title, type)

    /** The info-module list of [type] (articles, albums or videos), as the classic side menu opens it. */
    fun salePageEntry(type: SalePageType): SidebarEntry.SidebarLink =
        menuItemEntry(MediaMenuItem(MediaType.valueOf(type.name)))

    /** The classic side menu's [row] as an entry that opens the same screen. */
    fun menuItemEntry(row: MenuItem2): SidebarEntry.SidebarLink =
        SidebarEntry.SidebarLink(row.sideBarTitle, NavigationDestination(row.navigateName, row.bundle))

    companion object {
        /** A section's title. */
        @JvmStatic
        fun sectionHeader(title: String): SidebarEntry.SectionHeader = SidebarEntry.SectionHeader(title)
    }
}
