package navstate

import android.os.Bundle
import navdata.NavigationDestination
import navdata.NavigationTarget
import navdata.TrackingInfo
import navitem.NavigationListItem
import sidebarmenu.MenuItem2

/**
 * What the multilayer side menu shows: the first layer (the sections and the entries of their
 * own) and the second layer (the entries of the chosen section, or nothing when none is chosen).
 */
data class NavigationState(
    val firstLayer: List<NavigationListItem> = emptyList(),
    val secondLayer: List<NavigationListItem> = emptyList(),
    val selectedSection: Int = NO_SECTION,
) {

    /** A first-layer section: its title, the row that names its own screen (if any), its entries. */
    private class Section(val title: String, val self: MenuItem2?, val entries: MutableList<MenuItem2>)

    companion object {
        const val NO_SECTION = -1
        private const val CATEGORY_SECTION = "SideBar_Category"
        private const val CATEGORY_ENTRY = "SideBar_NavMenu"
        private const val CUSTOM_LINK_URL = "com.torlanix.cms.customlinkurl"

        /**
         * The layers for the classic side menu's flat [rows]: a section title starts a section
         * holding the entries below it (up to a spacer or the next title); a row with entries of
         * its own (a category with sub categories, an activity group, a custom-link group) is a
         * section by itself; any other row is a first-layer entry. [goTo] formats the second
         * layer's first row ("%s"), which opens the chosen section's own screen.
         */
        @JvmStatic
        fun of(rows: List<MenuItem2>, selectedSection: Int, goTo: String): NavigationState {
            val firstLayer = mutableListOf<NavigationListItem>()
            val sections = mutableListOf<Section>()
            var openSection: Section? = null
            rows.forEachIndexed { index, row ->
                when {
                    row.viewType == MenuItem2.TYPE_TOP || row.viewType == MenuItem2.TYPE_EMPTY_MESSAGE -> Unit
                    row.viewType == MenuItem2.TYPE_SPACER -> openSection = null
                    row.viewType == MenuItem2.TYPE_SECTION_HEADER -> {
                        openSection = Section(row.sideBarTitle, null, mutableListOf()).also {
                            firstLayer.add(sectionItem("header$index", it.title, sections.size, selectedSection))
                            sections.add(it)
                        }
                    }
                    !row.nextList.isNullOrEmpty() -> {
                        val section = Section(row.sideBarTitle, row, row.nextList!!.toMutableList())
                        firstLayer.add(sectionItem("section$index", section.title, sections.size, selectedSection))
                        sections.add(section)
                    }
                    openSection != null && row.viewType != MenuItem2.TYPE_CATEGORY -> openSection!!.entries.add(row)
                    else -> firstLayer.add(
                        NavigationListItem.FixedItem("row$index", row.sideBarTitle, NavigationTarget.Open(destination(row)),
                            TrackingInfo(CATEGORY_ENTRY, row.sideBarTitle, linkOf(row)))
                    )
                }
            }
            // A choice that is no longer a section (the list changed) shows no second layer.
            val section = sections.getOrNull(selectedSection)
                ?: return NavigationState(firstLayer, emptyList(), NO_SECTION)
            return NavigationState(firstLayer, secondLayer(section, goTo), selectedSection)
        }

        private fun sectionItem(key: String, title: String, position: Int, selected: Int) =
            NavigationListItem.LevelItem(key, title, 1, NavigationTarget.Section(position),
                TrackingInfo(CATEGORY_SECTION, title, null), isSelected = position == selected)

        /** The section's own screen first (when it names one), then its entries and theirs. */
        private fun secondLayer(section: Section, goTo: String): List<NavigationListItem> {
            val items = mutableListOf<NavigationListItem>()
            section.self?.takeIf { opensSomething(it) }?.let { self ->
                items.add(NavigationListItem.LevelItem("all", goTo.format(section.title), 1,
                    NavigationTarget.Open(destination(self)), TrackingInfo(CATEGORY_ENTRY, self.sideBarTitle, linkOf(self))))
            }
            fun addEntries(entries: List<MenuItem2>, prefix: String) {
                entries.forEachIndexed { index, entry ->
                    val children = entry.nextList
                    if (children.isNullOrEmpty()) {
                        items.add(NavigationListItem.LevelItem("$prefix$index", entry.sideBarTitle, 2,
                            NavigationTarget.Open(destination(entry)), TrackingInfo(CATEGORY_ENTRY, entry.sideBarTitle, linkOf(entry))))
                    } else {
                        // An entry with entries of its own: its own screen (as a level-1 row),
                        // then its entries.
                        items.add(NavigationListItem.LevelItem("$prefix$index", entry.sideBarTitle, 1,
                            NavigationTarget.Open(destination(entry)), TrackingInfo(CATEGORY_ENTRY, entry.sideBarTitle, linkOf(entry))))
                        addEntries(children, "$prefix$index.")
                    }
                }
            }
            addEntries(section.entries, "entry")
            return items
        }

        private fun linkOf(row: MenuItem2): String? = row.bundle?.getString(CUSTOM_LINK_URL)?.takeIf { it.isNotEmpty() }

        /** A custom link opens its link; any other row the route or screen it names. */
        private fun destination(row: MenuItem2): NavigationDestination {
            val link = linkOf(row)
            return NavigationDestination(link ?: row.navigateName, row.bundle ?: Bundle())
        }

        private fun opensSomething(row: MenuItem2): Boolean {
            val name = destination(row).navigateName
            return !name.isNullOrEmpty() && name != "NonNavigation"
        }
    }
}
